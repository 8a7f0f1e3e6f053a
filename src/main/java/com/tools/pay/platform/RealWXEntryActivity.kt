/*
 * Receives WeChat SDK callbacks for payment and login. Each incoming Intent goes both to the
 * WeChat API held by WeChatPayPlatform and to an optional dialog handler. Pay results reach the
 * stored PayCallback and are logged to Analytics. Login results reach the stored authCallback or,
 * for an AuthListener, a LoginCodeExchange coroutine. Used callbacks are cleared, and the activity
 * closes as soon as any response arrives.
 */
package com.tools.pay.platform

import android.content.Intent
import android.os.Bundle
import android.util.Log

import androidx.appcompat.app.AppCompatActivity

import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tools.pay.LoginCodeExchange
import com.tools.pay.PaySdk
import com.tools.pay.R
import com.tools.pay.WeChatPayPlatform

import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

import core.Analytics
import auth.AuthListener
import core.LoginCallback

class RealWXEntryActivity : AppCompatActivity(),
    IWXAPIEventHandler {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Both handlers see the same Intent; the WeChat API calls back onReq or onResp on this
        // activity.
        WeChatPayPlatform.wxApi?.handleIntent(intent, this)
        PaySdk.payConfig.dialogConfig?.wxEventHandler?.handleIntent(intent, this)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Replaces the stored Intent so that later reads of intent match the one just delivered.
        setIntent(intent)
        intent?.let {
            WeChatPayPlatform.wxApi?.handleIntent(it, this)
            PaySdk.payConfig.dialogConfig?.wxEventHandler?.handleIntent(it, this)
        }
    }

    override fun onReq(req: BaseReq?) {
        Log.e("PaySdk", "WXEntryActivity onReq ${req?.type}")
    }

    override fun onResp(resp: BaseResp?) {
        Log.e("PaySdk", "WXEntryActivity onResp ${resp?.type}")
        // Finishes before dispatching, so the activity closes whatever the response type or
        // outcome.
        finish()
        if (resp != null) {
            when (resp.type) {
                ConstantsAPI.COMMAND_PAY_BY_WX -> {
                    // errCode 0 is success and -2 is cancel; any other code reaches the callback
                    // as -1, so -3 logs pay_wx_fail_-3 and calls onFail(-1).
                    when (resp.errCode) {
                        0 -> {
                            Analytics.onEvent("pay_wx_suc")
                            WeChatPayPlatform.payCallback?.onSuccess()
                        }
                        -2 -> {
                            Analytics.onEvent("pay_wx_cancel")
                            WeChatPayPlatform.payCallback?.onFail(-2)
                        }
                        else -> {
                            Analytics.onEvent("pay_wx_fail_" + resp.errCode)
                            WeChatPayPlatform.payCallback?.onFail(-1)
                        }
                    }
                    // Cleared after every pay result, so a repeated response cannot reach the same
                    // callback again.
                    WeChatPayPlatform.payCallback = null
                }
                ConstantsAPI.COMMAND_SENDAUTH -> {
                    if (resp is SendAuth.Resp) {
                        when (resp.errCode) {
                            0 -> {
                                val code = resp.code
                                val listener = WeChatPayPlatform.authCallback
                                // An AuthListener gets its result through LoginCodeExchange on the
                                // main scope, and authCallback is not cleared on this path; a
                                // LoginCallback receives the raw code directly.
                                if (listener is AuthListener) {
                                    MainScope().launch(block = LoginCodeExchange(code))
                                } else if (listener is LoginCallback) {
                                    listener.onSuccess(code)
                                    WeChatPayPlatform.authCallback = null
                                }
                            }
                            -2 -> {
                                // A cancel is reported with code -2 and the localized cancel
                                // message.
                                WeChatPayPlatform.authCallback?.onFail(
                                    -2,
                                    "",
                                    PaySdk.context.getString(R.string.pay_sdk_login_cancel)
                                )
                                WeChatPayPlatform.authCallback = null
                            }
                            else -> {
                                WeChatPayPlatform.authCallback?.onFail(
                                    resp.errCode,
                                    "",
                                    PaySdk.context.getString(R.string.pay_sdk_login_fail)
                                )
                                WeChatPayPlatform.authCallback = null
                            }
                        }
                    }
                }
            }
        }
        // Forwarded for every response, including null and the types handled above.
        PaySdk.payConfig.dialogConfig?.wxEventHandler?.onResp(resp)
    }
}
