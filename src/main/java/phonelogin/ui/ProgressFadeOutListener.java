/*
 * Runs when the fade-out ends: it clears the bar's animation, zeroes its progress and sets
 * visibility 8 (View.GONE). It also clears completed, so a later target of 100 or more fades the
 * bar again.
 */
package phonelogin.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public final class ProgressFadeOutListener extends AnimatorListenerAdapter {
    public final ProgressBarController controller;

    public ProgressFadeOutListener(ProgressBarController progressBarController) {
        super();
        this.controller = progressBarController;
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public final void onAnimationEnd(final Animator animator) {
        this.controller.progressBar.clearAnimation();
        this.controller.progressBar.setProgress(0);
        this.controller.progressBar.setVisibility(8);
        this.controller.completed = false;
    }
}
