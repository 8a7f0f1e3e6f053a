/*
 * Opens the SMS login screen from the one-key page's activity, passing "dire_open" to
 * NoteLoginLauncher; the one-key page itself is not closed here.
 */
package phonelogin.ui;

import android.app.Activity;
import android.view.View;


public final class SmsLoginClickListener implements View.OnClickListener {
    public final LoginButtonsDelegate viewDelegate;

    public SmsLoginClickListener(LoginButtonsDelegate loginButtonsDelegate) {
        this.viewDelegate = loginButtonsDelegate;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(final View view) {
        final Activity activity = this.viewDelegate.loginPage.activity;
        NoteLoginLauncher.INSTANCE.launchNoteLogin(activity, "dire_open");
    }
}
