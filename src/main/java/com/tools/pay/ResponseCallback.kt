/*
 * Completes a coroutine continuation from an OkHttp callback. It resumes with the ResponseData of
 * a parsed ApiResult, or with null on network failure, a non-2xx status, an empty body or a parse
 * error.
 */
package com.tools.pay

import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.CancellableContinuation
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import payment.ResponseData
import api.ApiResult
import java.io.IOException
import kotlin.coroutines.resume

class ResponseCallback(private val continuation: CancellableContinuation<Any?>) : Callback {
    override fun onFailure(call: Call, e: IOException) {
        e.printStackTrace()
        // The isActive check keeps a cancelled or already resumed continuation from being resumed
        // again.
        if (continuation.isActive) {
            continuation.resume(null)
        }
    }

    override fun onResponse(call: Call, response: Response) {
        // use closes the response; an unsuccessful status yields an empty string, so parsing is
        // skipped.
        val bodyStr = response.use { if (it.isSuccessful) it.body?.string() ?: "" else "" }

        val data = if (bodyStr.isNotEmpty()) {
            try {
                // The TypeToken carries the generic type to Gson, so data is deserialized as
                // ResponseData rather than a plain map.
                val type = object : TypeToken<ApiResult<ResponseData>>() {}.type
                val apiResult: ApiResult<ResponseData>? = GsonHolder.get().fromJson(bodyStr, type)
                // 仅返回ResponseData类型的数据
                if (apiResult?.data is ResponseData && apiResult != null) apiResult.data else null
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        } else null

        if (continuation.isActive) {
            continuation.resume(data)
        }
    }
}
