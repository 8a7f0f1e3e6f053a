/*
 * Ends each progress step animation by clearing any view animation on the bar, leaving progress,
 * visibility and the completed flag as they are.
 */
package phonelogin.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public final class ProgressShowEndListener extends AnimatorListenerAdapter {
    public final ProgressBarController controller;

    public ProgressShowEndListener(ProgressBarController progressBarController) {
        super();
        this.controller = progressBarController;
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public final void onAnimationEnd(final Animator animator) {
        super.onAnimationEnd(animator);
        this.controller.progressBar.clearAnimation();
    }
}
