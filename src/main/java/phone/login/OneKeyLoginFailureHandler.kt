package phone.login

import android.app.Activity
import auth.AppContextHolder
import com.callaren.phonelogin.PhoneLoginHelper
import com.callaren.phonelogin.page.PlNoteLoginActivity
import phonelogin.ui.PhoneLoginLogger

/**
 * Any failure is reported as a network error. The user is then sent to the note login page, and
 * the one-key page is closed.
 */
internal class OneKeyLoginFailureHandler(
    private val activity: Activity,
) : Function1<Throwable, Unit> {
    override fun invoke(error: Throwable) {
        PhoneLoginHelper.mPlCallback?.onError(
            "one_key_login",
            "-1",
            "-1",
            "net_err"
        )
        PhoneLoginLogger.logInfo("失败 = ${error.message} ")
        PlNoteLoginActivity.launchNoteLogin(
            activity,
            4
        )
        AppContextHolder.authHelper?.quitLoginPage()
    }
}
