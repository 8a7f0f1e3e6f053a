package com.tools.pay.net

import api.ApiResult
import com.google.gson.reflect.TypeToken
import com.tools.app.common.appServer
import com.tools.pay.ApiCallback
import com.tools.pay.GsonHolder
import com.tools.pay.PayRepository
import com.tools.pay.PaySdk
import core.RequestBodies
import kotlinx.coroutines.suspendCancellableCoroutine
import okhttp3.OkHttpClient
import payment.PayStatus
import java.util.concurrent.TimeUnit

/**
 * The pay server: its address, and a client that sends the app's token, package and version with
 * every call.
 */
object Request {
    val baseUrl: String
        get() = appServer("https://pay.example")

    val client: OkHttpClient by lazy {
        OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(15, TimeUnit.SECONDS)
            .addInterceptor { chain ->
                chain.proceed(
                    chain.request().newBuilder()
                        .header("token", PayRepository.getToken())
                        .header("package", PaySdk.context.packageName)
                        .header("version", PayRepository.getAppVersion())
                        .build()
                )
            }
            .build()
    }

    /** A WeChat order for the SKU; null when the server made none. */
    suspend fun createOrder(skuId: String?, customData: Map<String, Any>?): OrderInfo? = suspendCancellableCoroutine { cont ->
        val body = RequestBodies.fromMap(mapOf("skuId" to skuId, "customData" to customData))
        client.newCall(okhttp3.Request.Builder().url("$baseUrl/api/v1/order/create").post(body).build())
            .enqueue(ApiCallback(cont, object : TypeToken<ApiResult<OrderInfo>>() {}.type) { it?.data as? OrderInfo })
    }

    suspend fun queryPayStatus(payChannel: Int?): PayStatus? = suspendCancellableCoroutine { cont ->
        val url = "$baseUrl/api/v1/sku/payment/status" + (payChannel?.let { "?payChannel=$it" } ?: "")
        client.newCall(okhttp3.Request.Builder().url(url).get().build())
            .enqueue(ApiCallback(cont, object : TypeToken<ApiResult<PayStatus>>() {}.type) { it?.data as? PayStatus })
    }

    /** Logs the user out on the server (blocking); true when the server did. */
    fun checkPurchase(): Boolean = runCatching {
        client.newCall(okhttp3.Request.Builder().url("$baseUrl/api/v1/user/logout").post(RequestBodies.fromMap(emptyMap())).build())
            .execute().use { GsonHolder.get().fromJson(it.body?.string(), ApiResult::class.java)?.isSuccess() == true }
    }.getOrDefault(false)

    /** A fresh install starts logged out, whatever the server kept for this device (blocking). */
    fun needsLogout() {
        checkPurchase()
    }
}

/** What WeChat needs to open its pay sheet for an order. */
data class OrderInfo(
    val appId: String? = null,
    val partnerId: String? = null,
    val prepayId: String? = null,
    val packageValue: String? = null,
    val nonceStr: String? = null,
    val timeStamp: String? = null,
    val sign: String? = null,
)
