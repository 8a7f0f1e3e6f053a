/*
 * Connects the app's screens to the phone login SDK, the payment SDK and contact dialogs. Startup
 * calls initOneKeyLogin, which configures PhoneLoginHelper only when a login secret resource is
 * set. showLogin then either opens a channel login dialog or starts the one-key page with a
 * listener. That listener sends Honor and Huawei taps through showPrivacyDialog into
 * loginByChannel, which runs PaySdk.login. The contact helpers choose an address from Data's user
 * fields and open a mail dialog or a phone dialog.
 */
package com.tools.app.common

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.net.Uri
import androidx.activity.ComponentActivity
import androidx.lifecycle.lifecycleScope
import auth.AuthListener
import channel.ChannelChecker
import com.bxg.goldtrans.k1.R
import com.`fun`.report.sdk.FunReportSdk
import com.callaren.phonelogin.PhoneLoginHelper
import com.tools.app.App
import com.tools.app.App2
import com.tools.app.base.BaseActivity
import com.tools.app.ui.dialog.CallPhoneDialog
import com.tools.app.ui.dialog.OneKeyLoginDialog
import com.tools.app.utils.LogUtils
import com.blankj.utilcode.util.SpanUtils
import com.tools.app.v7ui.dialog.CallDialog
import com.tools.app.v7ui.dialog.MessageDialog
import com.tools.pay.PaySdk
import com.tools.pay.platform.LoginRequest
import dialog.setSpanMessage
import kotlinx.coroutines.launch
import loginsdk.AgreementUrls
import loginsdk.KeyParams
import loginsdk.LoginConfig
import loginsdk.PhoneLoginListener
import payment.UserInfo
import token.getTK

object UIHelper {

    /** 初始化一键登录 SDK 的 UI 配置样式 */
    fun initOneKeyLogin(app: Application, debug: Boolean) {
        // Without a secret the helper is never initialized, and showLogin checks the same guard
        // before touching PhoneLoginHelper.
        if (!hasLoginSecret()) {
            return
        }
        // The token comes from getTK(app) at the moment this runs; the other arguments are fixed
        // literals.
        val loginConfig = LoginConfig(
            "com.bxg.goldtrans.k1", 3, "1.0.2", "baidu", getTK(app), "cn"
        )
        // The debug flag is passed to the SDK's key parameters as it arrives.
        val keyParams = KeyParams(app.getString(R.string.phone_login_secret), debug)
        val agreementUrls = AgreementUrls(
            app.getString(R.string.vip_terms_url), app.getString(R.string.privacy_policy_url)
        )
        // The one-key page layout and the SMS page styles are applied right after init.
        PhoneLoginHelper.init(
            app, loginConfig, false, keyParams, agreementUrls
        )
        PhoneLoginHelper.setOneKeyUiLayout(R.style.OneKeyLogin)
        PhoneLoginHelper.setSmsUiStyle(
            R.style.CustomPhonePageStyle, R.style.CustomPnDialogStyle, R.style.CustomVerifyPageStyle
        )
    }

    /** 展示订阅管理首页 */
    fun showPaymentChannels(activity: Activity) {
        // The order is the Huawei channel's 5, then the Honor channel's 7, then 1, which is always
        // last. On a Huawei channel the array is [5, 1].
        val payments = ArrayList<Int>()

        if (ChannelChecker.isHuawei()) {
            payments.add(5)
        }
        
        if (ChannelChecker.isHonor()) {
            payments.add(7)
        }
        payments.add(1)
        PaySdk.openSubInfo(activity, payments.toIntArray())
    }

    /** 显示联系方式：邮箱弹出邮件对话框，否则弹出电话对话框 */
    fun showContactDialog(activity: Activity, platform: Int? = null) {
        // An explicit platform wins over the SKU checks, and 5 is tested before 7. The elvis
        // operator falls back only on null: an empty primary contact is kept, becomes "", and is
        // then replaced by the R.string.email text, not by the fallback field.
        val contactEmail = when {
            platform == 5 || Data.hasSkuType5() -> {
                Data.getUser()?.huaweiContact ?: Data.getUser()?.huaweiContactFallback
            }

            platform == 7 || Data.hasSkuType7() -> {
                Data.getUser()?.honorContact ?: Data.getUser()?.honorContactFallback
            }
            
            else -> {
                Data.getUser()?.contact ?: Data.getUser()?.contactFallback
            }

        }.orEmpty().ifEmpty { getStringById(R.string.email) }

        // Any value containing "@" is treated as an email address; anything else is passed to the
        // phone dialog as it is.
        if (contactEmail.contains("@")) {
            MessageDialog(activity)
                .setTitle(activity.getString(R.string.contact))
                .setContent(activity.getString(R.string.contact_by_email, contactEmail))
                .setButton(activity.getString(R.string.send)) {
                    runCatching {
                        // ACTION_SENDTO with a mailto: URI targets mail apps only. NEW_TASK is
                        // needed because the intent is started from the application instance, not
                        // from an Activity.
                        val emailIntent = Intent(Intent.ACTION_SENDTO).apply {
                            data = Uri.parse("mailto:$contactEmail")
                            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        }
                        // runCatching swallows failures such as ActivityNotFoundException when no
                        // mail app is installed, so the tap just does nothing.
                        App.instance.startActivity(emailIntent)
                    }
                }.show()
        } else {
            // The contact string is handed to CallPhoneDialog unchanged.
            CallPhoneDialog(activity, contactEmail).show()
        }
    }

    /**
     * Picks the contact the same way as showContactDialog, but from the SKU checks only, with no
     * platform override. Its send button passes an extra 1, and CallDialog is used instead of
     * CallPhoneDialog.
     */
    fun showEmailContact(activity: Activity) {
        val contactEmail = when {
            Data.hasSkuType5() -> {
                Data.getUser()?.huaweiContact ?: Data.getUser()?.huaweiContactFallback
            }

            Data.hasSkuType7() -> {
                Data.getUser()?.honorContact ?: Data.getUser()?.honorContactFallback
            }
            
            else -> {
                Data.getUser()?.contact ?: Data.getUser()?.contactFallback
            }

        }.orEmpty().ifEmpty { getStringById(R.string.email) }

        if (contactEmail.contains("@")) {
            MessageDialog(activity)
                .setTitle(activity.getString(R.string.contact))
                .setContent(activity.getString(R.string.contact_by_email, contactEmail))
                .setButton(activity.getString(R.string.send), 1) {
                    runCatching {
                        val emailIntent = Intent(Intent.ACTION_SENDTO).apply {
                            data = Uri.parse("mailto:$contactEmail")
                            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        }
                        App.instance.startActivity(emailIntent)
                    }
                }.show()
        } else {
            // Reached when the chosen contact has no "@", including the resource default if that
            // default has none.
            CallDialog(activity, contactEmail).show()
        }
    }

    /**
     * 显示登录页面
     */
    fun showLogin(activity: ComponentActivity, callback: (() -> Unit)? = null) {
        // With no secret, an Honor channel gets the channel 7 dialog, otherwise a Huawei channel
        // gets the channel 5 dialog. Any other channel shows nothing, and the callback is never
        // run.
        if (!hasLoginSecret()) {
            if (ChannelChecker.isHonor()) {
                OneKeyLoginDialog(activity, 7, callback).show()
            } else if (ChannelChecker.isHuawei()) {
                OneKeyLoginDialog(activity, 5, callback).show()
            }
            return
        }

        // The listener is set before the page starts, so each callback comes from this launch.
        PhoneLoginHelper.setLoginCallBack(object : PhoneLoginListener() {
            override fun onHonorLogin(type: String) {
                super.onHonorLogin(type)
                showPrivacyDialog(activity, type, 7, callback)
            }

            override fun onHuaweiLogin(type: String) {
                super.onHuaweiLogin(type)
                showPrivacyDialog(activity, type, 5, callback)
            }

            override fun onLoginFail(
                type: String, code: String, reason: String, msg: String
            ) {
                super.onLoginFail(type, code, reason, msg)
                FunReportSdk.getInstance().reportEventWithParams(
                    "login_fail", mapOf(
                        "type" to type,
                        "code" to code,
                        "reason" to reason,
                        "msg" to msg,
                    )
                )
                LogUtils.logDebug("PhoneLoginHelper onLoginFail type=$type code=$code reason=$reason msg=$msg")

                // The reason code is checked before the type, so an SMS failure with reason H3017
                // shows only the first toast.
                if (reason == "H3017") {
                    showToastById(R.string.pay_sdk_login_both_vip)
                } else if ("sms_login" == type) {
                    showToastById(R.string.failed_to_verify_sms_code)
                }
            }

            override fun onLoginSuccess(type: String) {
                FunReportSdk.getInstance().reportEvent("login_suc")
                LogUtils.logDebug("PhoneLoginHelper onLoginSuccess type=$type")
                // The fetch runs in the activity's lifecycleScope and is cancelled if the activity
                // is destroyed. The toast and callback do not wait for it.
                activity.lifecycleScope.launch {
                    PaySdk.fetchUserInfo()
                }
                showToastById(R.string.login_success)
                callback?.invoke()
            }

            override fun onUserClose(type: String) {
                FunReportSdk.getInstance().reportEvent("login_close")
                LogUtils.logDebug("PhoneLoginHelper onUserClose $type")
            }

            override fun onGetMsgAuthCodeFail(code: String, reason: String, msg: String) {
                super.onGetMsgAuthCodeFail(code, reason, msg)
                FunReportSdk.getInstance().reportEventWithParams(
                    "sms_fail", mapOf(
                        "code" to code,
                        "reason" to reason,
                        "msg" to msg,
                    )
                )
                showToastById(R.string.failed_to_get_sms_code)
                LogUtils.logDebug("PhoneLoginHelper onGetMsgAuthCodeFail $code $reason $msg")
            }

            override fun onOneKeyLoginPageFail(aliCode: String, aliMsg: String) {
                super.onOneKeyLoginPageFail(aliCode, aliMsg)
                LogUtils.logDebug("PhoneLoginHelper onOneKeyLoginPageFail $aliCode $aliMsg")
            }
        })
        // Each pair gets the same value in both slots. The Huawei check fills the first argument
        // and the Honor check fills honorBtnPair.
        PhoneLoginHelper.setBottomBtnShow(
            Pair(isChannelTwoEnabled(), isChannelTwoEnabled()),
            honorBtnPair =
            Pair(isChannelOneEnabled(), isChannelOneEnabled())
        )

        // Callbacks arrive later through the listener set above.
        PhoneLoginHelper.startOneKeyLogin(activity)
    }

    /** 使用渠道登录 */
    fun loginByChannel(activity: Activity, targetPay: Int, callback: (() -> Unit)?) {
        // Only 7 maps to "hn"; 5 or any other value maps to "hw", giving event names such as
        // "hn_login_click" or "hw_login_fail".
        val reportType = if (targetPay == 7) "hn" else "hw"
        FunReportSdk.getInstance().reportEvent(reportType + "_login_click")
        // The loading indicator is shown and hidden only when the activity is a BaseActivity;
        // other activities get no indicator.
        val loginContract = object : AuthListener {
            override fun onStart() {
                (activity as? BaseActivity)?.showLoading(App.instance.getString(R.string.login_loading))
            }

            override fun onFail(code: Int, messageInfo: String, message: String) {
                FunReportSdk.getInstance().reportEventWithParams(
                    "${reportType}_login_fail", mapOf(
                        "code" to code, "messageInfo" to messageInfo, "message" to message
                    )
                )
                (activity as? BaseActivity)?.hideLoading()
                // The SDK's message text is shown as it comes, not a resource string.
                showToastAsync(message)
            }

            override fun onSuccess(userInfo: UserInfo?) {
                FunReportSdk.getInstance().reportEvent("${reportType}_login_suc")

                (activity as? BaseActivity)?.hideLoading()
               
                // Success does not fetch user info here, unlike the one-key success path.
                showToastById(R.string.login_success)
                callback?.invoke()
            }
        }

        // targetPay is passed through unchanged as the payment platform for the login.
        PaySdk.login(
            LoginRequest(activity), targetPay, loginContract
        )
    }

    /** @param osName 渠道 */
    private fun showPrivacyDialog(
        activity: Activity, loginType: String, osName: Int, callback: (() -> Unit)?
    ) {
        // SMS logins read the SMS page's consent state; every other type reads the one-key page's
        // state.
        val isAgreePolicy = if (loginType == "sms_login") {
            PhoneLoginHelper.smsPrivacyState
        } else {
            PhoneLoginHelper.oneKeyPrivacyState
        }
        if (isAgreePolicy) {
            //同意服务条款
            loginByChannel(activity, osName, callback)
        } else {
            // The login page is closed before the consent dialog appears, so the user finishes
            // login from the dialog.
            PhoneLoginHelper.closeLoginPage()

            // The terms and privacy spans open their pages on App2.current(), not on the given
            // activity.
            MessageDialog(activity).setSpanMessage(
                SpanUtils()
                    .append(getStringById(R.string.login_plz_read_and_agree)).append("\n")
                    .append(getStringById(R.string.vip_terms)).setClickSpan(
                        com.mobile.auth.R.color.colorPrimary.getColor(), false
                    ) { _ -> showVipTerms(App2.current()) }.append(getStringById(R.string.and))
                    .append(getStringById(R.string.privacy_policy)).setClickSpan(
                        com.mobile.auth.R.color.colorPrimary.getColor(), false
                    ) { _ -> showPrivacyPolicy(App2.current()) }.create()
            ).setButton(
                getStringById(R.string.agree_and_continue)
            ) {
                // Tapping agree starts the same channel login as the already-agreed branch.
                loginByChannel(activity, osName, callback)
            }.apply {
                // Touches outside do not dismiss the dialog, so the user must use the button or
                // the back key.
                setCanceledOnTouchOutside(false)
                show()
            }
        }
    }

    /**
     * True only when test mode is on and the channel is Honor; showLogin uses it for the Honor
     * bottom buttons.
     */
    fun isChannelOneEnabled(): Boolean {
        return isTestMode && ChannelChecker.isHonor()
    }

    /**
     * 华为
     */
    fun isChannelTwoEnabled(): Boolean {
        // All three conditions must hold: sandbox mode, a Huawei channel and a user who has not
        // paid.
        return isSandboxMode && ChannelChecker.isHuawei() && !isPaidUser
    }

    /**
     * An empty phone_login_secret string turns off the one-key SDK setup and the one-key login
     * flow.
     */
    fun hasLoginSecret(): Boolean {
        return getStringById(R.string.phone_login_secret).isNotEmpty()
    }

}
