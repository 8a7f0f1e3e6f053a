/*
 * Implements a pay channel on the WeChat SDK that handles both payment and authorization login.
 * Both paths share one lazily created IWXAPI, which is registered with the first appId seen and
 * reused afterwards, even when a later order carries a different appId. On success the callbacks
 * are stored in public fields and not invoked here; failures found here are reported at once with
 * negative codes.
 */
package com.tools.pay

import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.tools.pay.net.Request
import com.tools.pay.platform.PayCallback
import com.tools.pay.platform.PayChannel
import com.tools.pay.platform.PayRequest
import com.tools.pay.platform.LoginRequest
import kotlinx.coroutines.launch
import auth.AuthListener
import logging.AppLogger

object WeChatPayPlatform : PayChannel {
    var wxApi: IWXAPI? = null
    var payCallback: PayCallback? = null
    var authCallback: AuthListener? = null


    override fun login(request: LoginRequest, callback: AuthListener?) {
        // Null or non-String data yields an empty appId, which launchWeChatAuth rejects with code
        // -99.
        val appId = (request.data as? String) ?: ""
        authCallback = callback
        launchWeChatAuth(appId = appId)
    }

    override val channelType = 0

    override fun pay(request: PayRequest, callback: PayCallback) {
        PayRepository.getLifecycleScope(request.activity).launch {
            val orderInfo = Request.createOrder(request.sku.getSkuId(), request.customData)
            val appId = orderInfo?.appId
            // A null order or an empty appId fails with -3; a missing WeChat app fails with -10.
            if (orderInfo != null && !appId.isNullOrEmpty()) {
                // Any existing instance wins, so its registered appId may differ from this order's
                // appId.
                val wxApi = wxApi ?: WXAPIFactory.createWXAPI(
                    PaySdk.context,
                    appId,
                    false
                ).also { it.registerApp(appId); WeChatPayPlatform.wxApi = it }
                if (wxApi.isWXAppInstalled) {
                    // payCallback is set only once a request is actually sent, and nothing here
                    // clears it.
                    payCallback = callback
                    val payReq = PayReq()
                    payReq.appId = orderInfo.appId
                    payReq.partnerId = orderInfo.partnerId
                    payReq.prepayId = orderInfo.prepayId
                    payReq.packageValue = orderInfo.packageValue
                    payReq.nonceStr = orderInfo.nonceStr
                    payReq.timeStamp = orderInfo.timeStamp
                    payReq.sign = orderInfo.sign
                    wxApi.sendReq(payReq)
                } else callback.onFail(-10)
            } else callback.onFail(-3)
        }
    }

    fun launchWeChatAuth(appId: String) {
        if (appId.isEmpty()) {
            AppLogger.log("微信appId不能为空")
            authCallback?.onFail(
                -99,
                "",
                PaySdk.context.getString(R.string.pay_sdk_wechat_param_fail)
            )
            authCallback = null
            return
        }
        var wxApi = wxApi ?: WXAPIFactory.createWXAPI(
            PaySdk.context,
            appId,
            false
        ).also { it.registerApp(appId); this.wxApi = it }
        // onStart fires only when WeChat is installed; otherwise the failure message names channel
        // label 0, the same value as channelType.
        if (wxApi.isWXAppInstalled) {
            authCallback?.onStart()
            // 请求授权登录
            val req = SendAuth.Req()
            req.scope = "snsapi_userinfo"
            // Every auth request sends this same fixed state value.
            req.state = "pay_auth"
            wxApi.sendReq(req)
        } else {
            authCallback?.onFail(
                -10,
                "",
                PaySdk.context.getString(
                    R.string.pay_sdk_failed_not_install,
                    PaySdk.getChannelLabel(0)
                )
            )
            authCallback = null
        }
    }
}
