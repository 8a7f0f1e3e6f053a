/*
 * Submits a phone number and verification code to the verify API and reports the outcome to the
 * login callback, with the fragment's loading state shown for the whole call. A 200 message code
 * counts as sms_login success and closes the login page and activity. Any other code goes to
 * onLoginFail with that code and its message text. No response, an exception, or a missing message
 * is reported as net_err.
 */
package phone.login

import api.VerifyApi
import auth.AppContextHolder
import com.callaren.phonelogin.PhoneLoginHelper
import com.callaren.phonelogin.data.OneKeyLoginRequestBean
import com.callaren.phonelogin.data.OneKeyLoginResultBean
import com.callaren.phonelogin.page.fragment.PlVerifyInputFrag
import phonelogin.ui.PhoneLoginLogger

internal class VerifyCodeSubmitter(
    private val frag: PlVerifyInputFrag,
    private val phoneNumber: String,
    private val verifyCode: String,
) {
    suspend fun submit() {
        frag.showLoading()
        val verifyBean = OneKeyLoginRequestBean()
        verifyBean.phoneNumber = phoneNumber
        verifyBean.verifyCode = verifyCode
        PhoneLoginLogger.logError(
            "PhoneLoginHelper",
            "submitVerify:" + verifyBean.phoneNumber + " -- ****"
        )

        // Any failure of the request is treated as no response
        val result: OneKeyLoginResultBean? = try {
            PhoneLoginHelper.mRetrofit?.create(
                VerifyApi::class.java
            )?.checkVerifyCode(
                PhoneLoginHelper.params.firstParam(),
                PhoneLoginHelper.params.secondParam(),
                "android",
                8,
                verifyBean
            )
        } catch (e: Exception) {
            null
        }

        // -100 marks a missing result or message and is used only in the log line below.
        val code = result?.message?.code ?: -100
        PhoneLoginLogger.logError("PhoneLoginHelper", "checkVerifyCode:" + code)
        val msg = result?.message
        if (result != null && msg != null) {
            if (msg.code == 200) {
                PhoneLoginHelper.mPlCallback?.onLoginSuccess("sms_login")
                // Errors from closing are swallowed so that hideLoading still runs.
                try {
                    AppContextHolder.authHelper?.quitLoginPage()
                    frag.requireActivity().finish()
                } catch (_: Exception) {
                }
                frag.hideLoading()
                return
            } else {
                val callback = PhoneLoginHelper.mPlCallback
                if (callback != null) {
                    callback.onLoginFail(
                        "sms_login",
                        msg.code.toString(),
                        result.message?.messageInfo.toString(),
                        ""
                    )
                    frag.hideLoading()
                    return
                }
            }
        }
        // Reached when the request failed, returned nothing or had no message, and also on a
        // non-200 code with no callback set, where this call does nothing.
        PhoneLoginHelper.mPlCallback?.onLoginFail(
            "sms_login",
            "-1",
            "-1",
            "net_err"
        )
        frag.hideLoading()
    }
}
