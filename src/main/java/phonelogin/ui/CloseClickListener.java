/*
 * Handles the close icon: it reports onUserClose("one_key_login") to the registered callback, if
 * any, then closes the one-key login page through the delegate's auth helper.
 */
package phonelogin.ui;

import android.view.View;

import com.callaren.phonelogin.PhoneLoginHelper;

public final class CloseClickListener implements View.OnClickListener {
    public final LoginButtonsDelegate viewDelegate;

    public CloseClickListener(LoginButtonsDelegate loginButtonsDelegate) {
        this.viewDelegate = loginButtonsDelegate;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(final View v) {
        final PhoneLoginHelper instance = PhoneLoginHelper.INSTANCE;
        if (instance.getPlCallback() != null) {
            instance.getPlCallback().onUserClose("one_key_login");
        }
        // The page closes even when no callback is registered.
        this.viewDelegate.loginPage.authHelper.quitLoginPage();
    }
}
