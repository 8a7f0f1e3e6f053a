package phonelogin.ui;

import android.app.Activity;
import android.view.View;

import com.callaren.phonelogin.page.PlNoteLoginActivity;

public final class SmsLoginClickListener implements View.OnClickListener {
    public final LoginButtonsDelegate viewDelegate;

    public SmsLoginClickListener(LoginButtonsDelegate loginButtonsDelegate) {
        this.viewDelegate = loginButtonsDelegate;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(final View view) {
        final NoteLoginLauncher companion = PlNoteLoginActivity.Companion;
        final Activity activity = this.viewDelegate.loginPage.activity;
        // Opens the note login screen over the auth page's activity; the argument 6 is passed
        // through unchanged.
        NoteLoginLauncher.launchNoteLogin(companion, activity, 6);
    }
}
