/*
 * Bridges the view tree's global layout callback to KeyboardAdjuster.adjustForKeyboard, so every
 * layout pass rechecks the keyboard for the adjuster and activity given at construction.
 */
package phonelogin.ui;

import android.app.Activity;
import android.view.ViewTreeObserver;

public final class KeyboardLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final KeyboardAdjuster resizer;
    public final Activity activity;

    public KeyboardLayoutListener(KeyboardAdjuster keyboardAdjuster, Activity activity) {
        this.resizer = keyboardAdjuster;
        this.activity = activity;
    }

    @Override // android.view.ViewTreeObserver.OnGlobalLayoutListener
    public final void onGlobalLayout() {
        KeyboardAdjuster.adjustForKeyboard(this.resizer, this.activity);
    }
}
