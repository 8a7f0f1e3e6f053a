/*
 * Animates a progress bar toward targets and fades it out once it reaches 100. animateProgressTo
 * animates the bar to the target over 300 ms or, on the first target of 100 or more, starts
 * fadeOut. ProgressFadeOutListener then hides and resets the bar.
 */
package phonelogin.ui;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.view.animation.DecelerateInterpolator;
import android.widget.ProgressBar;

import java.util.ArrayList;

public final class ProgressBarController {

    public final ProgressBar progressBar;

    /**
     * Set on the first call with a target of 100 or more and cleared only when the fade ends, so
     * further such calls meanwhile take the animated path.
     */
    public boolean completed = false;

    public ArrayList pendingProgressList = new ArrayList<>();

    public ArrayList pendingAlphaList = new ArrayList<>();

    private void updateProgressFraction(final int currentProgress, final ValueAnimator valueAnimator) {
        final float animatedFraction = valueAnimator.getAnimatedFraction();
        // Fills the remainder toward 100 as the fade runs: starting from 40, halfway through gives
        // (100 - 40) × 0.5 + 40 = 70.
        this.progressBar.setProgress((int)((100 - currentProgress) * animatedFraction + currentProgress));
    }

    public final void showProgressBar() {
        // 0 is View.VISIBLE. Alpha is restored because a finished fade leaves it at 0.
        this.progressBar.setVisibility(0);
        this.progressBar.setAlpha(1.0f);
    }

    public final void animateProgressTo(final int n) {
        final int n2 = this.progressBar.getProgress();
        if (n>= 100 && !this.completed) {
            this.completed = true;
            this.progressBar.setProgress(n);
            this.fadeOut(this.progressBar.getProgress());
        }
        else {
            final ObjectAnimator ofInt = ObjectAnimator.ofInt(this.progressBar, "progress",new int[] { n2, n });
            ofInt.setDuration(300L);
            ofInt.setInterpolator(new DecelerateInterpolator());
            ofInt.addListener(new ProgressShowEndListener(this));
            ofInt.start();
        }
    }

    public final void fadeOut(final int currentProgress) {
        final ObjectAnimator ofFloat = ObjectAnimator.ofFloat(this.progressBar, "alpha",new float[] { 1.0f, 0.0f });
        ofFloat.setDuration(1500L);
        ofFloat.setInterpolator(new DecelerateInterpolator());
        ofFloat.addUpdateListener(valueAnimator -> this.updateProgressFraction(currentProgress, valueAnimator));
        ofFloat.addListener(new ProgressFadeOutListener(this));
        ofFloat.start();
    }
    public ProgressBarController(ProgressBar progressBar) {
        this.progressBar = progressBar;
    }
}
