/*
 * Sends a verify-code request for one phone number and turns the outcome into a toast and a
 * PhoneLoginHelper.mPlCallback call. On success it also navigates onward, passing extraPhone. A
 * thrown exception or a null mRetrofit counts as a network failure. The loading mask wraps the
 * whole exchange.
 */
package phone.login

import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import api.VerifyApi
import com.callaren.phonelogin.PhoneLoginHelper
import com.callaren.phonelogin.R
import com.callaren.phonelogin.data.OneKeyLoginRequestBean
import com.callaren.phonelogin.page.fragment.PlPhoneInputFrag
import phonelogin.ui.PhoneLoginLogger

/**
 * 发送验证码请求任务（suspend）
 */
class SendVerifyCodeJob(
    private val fragment: PlPhoneInputFrag,
    private val phoneNumber: String,
    private val extraPhone: String,
) {

    /**
     * 先显示loading遮罩，然后调用发送验证码接口，根据结果提示并执行相应后续操作
     * 最后隐藏loading遮罩
     */
    suspend fun send() {
        // Shown before the request so that the network wait is covered.
        fragment.showLoading()

        val bean = OneKeyLoginRequestBean()
        bean.phoneNumber = phoneNumber
        PhoneLoginLogger.logError(
            "PhoneLoginHelper",
            "phone-get-verify:${bean.phoneNumber}"
        )
        // Both an exception and a null mRetrofit end as a null res, which is treated as a network
        // failure below.
        val res = try {
            PhoneLoginHelper.mRetrofit?.create(VerifyApi::class.java)?.sendVerifyCode(
                PhoneLoginHelper.params.firstParam(),
                PhoneLoginHelper.params.secondParam(),
                "android",
                8,
                bean
            )
        } catch (e: Exception) {
            null
        }
        // Logs -100 when there is no response message, which keeps that case apart from server
        // codes.
        PhoneLoginLogger.logError(
            "PhoneLoginHelper",
            "phone-getVerifyResultCode:${(res?.message?.code ?: -100)}"
        )
        // A missing response or message reports "-1" codes with the reason "net_err".
        if (res?.message == null) {
            // 验证码发送失败（网络异常）
            Toast.makeText(
                fragment.requireContext(),
                R.string.str_pl_verify_fail,
                Toast.LENGTH_SHORT,
            ).show()
            PhoneLoginHelper.mPlCallback?.onGetMsgAuthCodeFail("-1", "-1", "net_err")
        } else {
            val code = res.message?.code
            // Only 200 counts as success; every other code, including null, takes the failure
            // branch.
            if (code == 200) {
                //发送成功
                Toast.makeText(
                    fragment.requireContext(),
                    R.string.str_pl_verify_suc,
                    Toast.LENGTH_SHORT,
                ).show()
                PhoneLoginHelper.mPlCallback?.onVerifySuccess()
                // A navigation error is caught here, so hideLoading below still runs.
                try {
                    fragment.findNavController().navigate(
                        R.id.pn_power_to_target_survey, bundleOf("extra_phone" to extraPhone)
                    )
                } catch (e: Exception) {
                }
            } else {
                // Every non-200 reply reports its code, and its messageInfo or "" if that is null,
                // before the toast.
                PhoneLoginHelper.mPlCallback?.onGetMsgAuthCodeFail(
                    "$code",
                    res.message?.messageInfo ?: "",
                    ""
                )

                //发送失败
                if (code == 401 && res.message?.messageInfo == "H4002") {
                    // Only code 401 together with messageInfo "H4002" picks this text; any other
                    // failure shows the generic fail text.
                    Toast.makeText(
                        fragment.requireContext(),
                        R.string.str_pl_verify_time_space_short_text,
                        Toast.LENGTH_SHORT,
                    ).show()
                } else {
                    Toast.makeText(
                        fragment.requireContext(),
                        R.string.str_pl_verify_fail,
                        Toast.LENGTH_SHORT,
                    ).show()
                }
            }
        }

        fragment.hideLoading()
    }
}
