package com.tools.pay

import api.ApiResult
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.CancellableContinuation
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import payment.Sku
import payment.SkuConfig
import payment.SubscriptionRecord
import payment.UserInfo
import java.io.IOException
import java.lang.reflect.Type
import kotlin.coroutines.resume

/**
 * Reads a pay server answer (an ApiResult of the given type) and resumes the waiting call with what
 * [read] makes of it; a failed call, an error status or a body that does not parse reads as null.
 */
class ApiCallback<T>(
    private val continuation: CancellableContinuation<T>,
    private val type: Type,
    private val read: (ApiResult<*>?) -> T,
) : Callback {
    override fun onFailure(call: Call, e: IOException) {
        if (continuation.isActive) continuation.resume(read(null))
    }

    override fun onResponse(call: Call, response: Response) {
        val result = response.use {
            runCatching {
                if (it.isSuccessful) GsonHolder.get().fromJson<ApiResult<*>>(it.body?.string(), type) else null
            }.getOrNull()
        }
        if (continuation.isActive) continuation.resume(read(result))
    }
}

/** The whole answer; a failed call gives an unsuccessful one. */
@Suppress("UNCHECKED_CAST")
inline fun <reified T> CancelCallback(continuation: CancellableContinuation<T>) =
    ApiCallback(continuation, object : TypeToken<T>() {}.type) { (it ?: ApiResult<Any>()) as T }

fun SkuListCallback(continuation: CancellableContinuation<List<Sku>?>) =
    ApiCallback(continuation, object : TypeToken<ApiResult<List<Sku>>>() {}.type) { result ->
        (result?.data as? List<*>)?.filterIsInstance<Sku>()
    }

fun UserInfoCallback(continuation: CancellableContinuation<UserInfo?>) =
    ApiCallback(continuation, object : TypeToken<ApiResult<UserInfo>>() {}.type) { it?.data as? UserInfo }

fun SubscribeRecordCallback(continuation: CancellableContinuation<List<SubscriptionRecord>>) =
    ApiCallback(continuation, object : TypeToken<ApiResult<List<SubscriptionRecord>>>() {}.type) { result ->
        (result?.data as? List<*>)?.filterIsInstance<SubscriptionRecord>() ?: emptyList()
    }

fun SkuConfigCallback(continuation: CancellableContinuation<SkuConfig>) =
    ApiCallback(continuation, object : TypeToken<ApiResult<SkuConfig>>() {}.type) { it?.data as? SkuConfig ?: SkuConfig() }
