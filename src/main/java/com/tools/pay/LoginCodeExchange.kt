/*
 * Runs as a suspending block on a coroutine scope. It posts the code to the login endpoint and
 * suspends until UserInfoCallback resumes it. It then hands the result to the listener stored on
 * WeChatPayPlatform.
 */
package com.tools.pay

import core.RequestBodies
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.suspendCancellableCoroutine
import com.tools.pay.net.Request

/**
 * Trades a WeChat authorisation code for the pay server's user, then tells the waiting
 * AuthListener and lets it go.
 */
class LoginCodeExchange(private val code: String) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val userInfo = suspendCancellableCoroutine { cont ->
            val request = okhttp3.Request.Builder()
                .url(Request.baseUrl + "/api/v1/user/wxLogin")
                .post(RequestBodies.fromMap(mapOf("code" to code)))
                .build()
            Request.client.newCall(request).enqueue(UserInfoCallback(cont))
        }
        // The listener is taken and cleared before it is called, so it is called at most once per
        // exchange and is not kept afterwards.
        val listener = WeChatPayPlatform.authCallback
        WeChatPayPlatform.authCallback = null
        if (userInfo == null) {
            listener?.onFail(-1, "", PaySdk.context.getString(R.string.pay_sdk_login_fail))
        } else {
            PayRepository.fetchUserInfo()
            listener?.onSuccess(userInfo)
        }
    }
}
