/*
 * Handles a failed one-key login in a fixed order: it reports a net_err failure to the login
 * callback, logs the error message, opens the note login page from the given activity, and then
 * asks the auth helper to quit the login page.
 */
package phone.login

import android.app.Activity
import auth.AppContextHolder
import com.callaren.phonelogin.PhoneLoginHelper
import phonelogin.ui.NoteLoginLauncher
import phonelogin.ui.PhoneLoginLogger

internal class OneKeyLoginFailureHandler(
    private val activity: Activity,
) : Function1<Throwable, Unit> {
    override fun invoke(error: Throwable) {
        PhoneLoginHelper.mPlCallback?.onLoginFail(
            "one_key_login",
            "-1",
            "-1",
            "net_err"
        )
        PhoneLoginLogger.logInfo("失败 = ${error.message} ")
        NoteLoginLauncher.launchNoteLogin(
            activity
        )
        AppContextHolder.authHelper?.quitLoginPage()
    }
}
