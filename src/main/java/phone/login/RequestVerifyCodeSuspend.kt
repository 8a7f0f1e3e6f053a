/*
 * Requests a verification code for a phone number and reports the outcome through toasts and
 * PhoneLoginHelper's callback. The fragment shows loading before the request and hides it after
 * the branches below. Only a message code of 200 starts the fragment's countdown. Every other
 * outcome reports a failure to the callback.
 */
package phone.login

import android.widget.Toast
import com.callaren.phonelogin.PhoneLoginHelper
import com.callaren.phonelogin.R
import com.callaren.phonelogin.data.OneKeyLoginRequestBean
import com.callaren.phonelogin.data.OneKeyLoginResultBean
import com.callaren.phonelogin.page.fragment.PlVerifyInputFrag
import kotlinx.coroutines.CoroutineScope
import api.VerifyApi
import phonelogin.ui.PhoneLoginLogger

internal class RequestVerifyCodeSuspend(
    private val frag: PlVerifyInputFrag,
    private val phone: String
) : suspend (CoroutineScope) -> Unit {

    override suspend operator fun invoke(scope: CoroutineScope) {
        frag.showLoading()
        val requestBean = OneKeyLoginRequestBean()
        requestBean.phoneNumber = this.phone
        PhoneLoginLogger.logError("PhoneLoginHelper", "get-verify:" + requestBean.phoneNumber)
        // A thrown exception and an unset Retrofit instance both leave result null, so both are
        // handled in the network-error branch below.
        val result: OneKeyLoginResultBean? = try {
            PhoneLoginHelper.mRetrofit?.create(VerifyApi::class.java)
                ?.requestVerifyCode(
                    PhoneLoginHelper.params.firstParam(),
                    PhoneLoginHelper.params.secondParam(),
                    "android",
                    8,
                    requestBean
                )
        } catch (e: Exception) {
            null
        }
        // -100 is used only in the log line when there is no message. The branches below check the
        // message itself.
        val code = result?.message?.code ?: -100
        PhoneLoginLogger.logError("PhoneLoginHelper", "getVerifyResultCode:$code")
        val message = result?.message
        // When there is no result or no message, the callback gets -1 codes with the net_err tag.
        if (result == null || message == null) {
            Toast.makeText(frag.requireContext(), R.string.str_pl_verify_fail, Toast.LENGTH_SHORT).show()
            val callback = PhoneLoginHelper.mPlCallback
            callback?.onGetMsgAuthCodeFail("-1", "-1", "net_err")
        } else {
            val infoCode = message.code
            if (infoCode == 200) {
                Toast.makeText(frag.requireContext(), R.string.str_pl_verify_suc, Toast.LENGTH_SHORT).show()
                PhoneLoginHelper.mPlCallback?.onVerifySuccess()
                // The countdown starts only after the success toast and callback.
                frag.startVerifyCountDown()
            } else {
                // Any code other than 200 is reported to the callback with its message text, or an
                // empty string if there is none, before the toast is chosen.
                val verifyCallback = PhoneLoginHelper.mPlCallback
                if (verifyCallback != null) {
                    val codeStr = infoCode.toString()
                    val info = message.messageInfo ?: ""
                    verifyCallback.onGetMsgAuthCodeFail(codeStr, info, "")
                }
                // For example, code 401 with messageInfo H4002 shows
                // str_pl_verify_time_space_short_text. Code 401 with other info, or another code
                // such as 500, shows the generic failure text.
                if (infoCode == 401) {
                    if (message.messageInfo == "H4002") {
                        Toast.makeText(frag.requireContext(), R.string.str_pl_verify_time_space_short_text, Toast.LENGTH_SHORT).show()
                    } else {
                        Toast.makeText(frag.requireContext(), R.string.str_pl_verify_fail, Toast.LENGTH_SHORT).show()
                    }
                } else {
                    Toast.makeText(frag.requireContext(), R.string.str_pl_verify_fail, Toast.LENGTH_SHORT).show()
                }
            }
        }
        // Runs after every branch, pairing with the showLoading call at the start.
        frag.hideLoading()
    }
}
