/*
 * Resizes an activity's content view so it stays above the soft keyboard. The constructor hooks a
 * KeyboardLayoutListener onto the content view, and on each global layout that listener calls
 * adjustForKeyboard. That method sets the content height from the visible window frame and stores
 * the frame height so unchanged passes are skipped.
 */
package phonelogin.ui;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.widget.FrameLayout;

public final class KeyboardAdjuster {

    /**
     * Visible frame height at the last resize. It starts at 0, so the first layout with a nonzero
     * frame always resizes.
     */
    public int lastVisibleHeight;
    public final View contentView;
    public final FrameLayout.LayoutParams contentLayoutParams;

    public KeyboardAdjuster(Activity activity) {
        FrameLayout contentFrame = (FrameLayout) activity.findViewById(android.R.id.content);
        this.contentView = contentFrame.getChildAt(0);

        contentView.getViewTreeObserver().addOnGlobalLayoutListener(
                new KeyboardLayoutListener(this, activity)
        );

        this.contentLayoutParams = (FrameLayout.LayoutParams) contentView.getLayoutParams();
    }

    // Shrinks the content to the visible area while the keyboard covers more than a quarter of the screen.
    public static void adjustForKeyboard(final KeyboardAdjuster keyboardAdjuster, final Activity activity) {
        final Rect rect = new Rect();
        keyboardAdjuster.contentView.getWindowVisibleDisplayFrame(rect);
        final int n2 = rect.bottom - rect.top;
        if (n2 != keyboardAdjuster.lastVisibleHeight) {
            final int n3 = ScreenUtils.getScreenHeight(activity);
            final int i = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
            int j = 0;
            int dimensionPixelSize;
            if (i>0) {
                dimensionPixelSize = activity.getResources().getDimensionPixelSize(i);
            }
            else {
                dimensionPixelSize = 0;
            }
            final int fullHeight = dimensionPixelSize + n3;
            final int k = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
            if (k>0) {
                j = activity.getResources().getDimensionPixelSize(k);
            }
            // n4 is the hidden height. For example, a 2000 px screen with a 100 px status bar and
            // 1200 px visible gives fullHeight 2100 and n4 800, which is above 2100 / 4 = 525, so
            // the height becomes 1300. With 1900 px visible, n4 is 100 and the height stays 2100.
            final int n4 = fullHeight - n2 - j;
            if (n4>fullHeight / 4) {
                keyboardAdjuster.contentLayoutParams.height = fullHeight - n4;
            } else {
                keyboardAdjuster.contentLayoutParams.height = fullHeight;
            }
            keyboardAdjuster.contentView.requestLayout();
            keyboardAdjuster.lastVisibleHeight = n2;
        }
    }
}
