/*
 * Handles the result of a one-key login token request for the given activity. A result whose
 * message code is 200 reports success to PhoneLoginHelper's callback. Any other outcome reports
 * failure and opens note login through NoteLoginLauncher. Both paths then ask the shared auth
 * helper, if one is set, to quit the login page.
 */
package phone.login

import android.app.Activity
import com.callaren.phonelogin.PhoneLoginHelper
import com.callaren.phonelogin.data.OneKeyLoginResultBean
import phonelogin.ui.NoteLoginLauncher
import auth.AppContextHolder
import phonelogin.ui.PhoneLoginLogger

internal class LoginTokenSuccessHandler(
    private val activity: Activity
) : (OneKeyLoginResultBean?) -> Unit {
    override fun invoke(result: OneKeyLoginResultBean?) {
        PhoneLoginLogger.logInfo("成功 = $result} ")
        val message = result?.message
        // A null result, a null message or any code other than 200 all count as failure.
        if (result == null || message == null || message.code != 200) {
            val code = result?.message?.code
            // A code is present only when a message came back, so the server's code and text are
            // reported. With no message at all, fixed -1 values and the net_err tag are reported
            // instead.
            if (code != null) {
                PhoneLoginLogger.logDebug("PhoneLoginHelper", "onTokenSuccess onSuccess fail ${result?.message}")
                val callback = PhoneLoginHelper.mPlCallback
                if (callback != null) {
                    val infoCode = result?.message?.code.toString()
                    // A null messageInfo becomes the text null here rather than causing a failure.
                    val infoMessage = result?.message?.messageInfo.toString()
                    callback.onLoginFail("one_key_login", infoCode, infoMessage, "")
                }
            } else {
                PhoneLoginLogger.logDebug("PhoneLoginHelper", "onTokenSuccess onSuccess fail NET_ERR_CODE")
                val callback = PhoneLoginHelper.mPlCallback
                callback?.onLoginFail("one_key_login", "-1", "-1", "net_err")
            }
            // In both failure cases, note login opens before the login page is quit.
            NoteLoginLauncher.launchNoteLogin(activity)
            val helper = AppContextHolder.authHelper
            helper?.quitLoginPage()
        } else {
            PhoneLoginLogger.logDebug("PhoneLoginHelper", "onTokenSuccess onSuccess and refresh")
            val callback = PhoneLoginHelper.mPlCallback
            callback?.onLoginSuccess("one_key_login")
            val helper = AppContextHolder.authHelper
            helper?.quitLoginPage()
        }
    }
}
