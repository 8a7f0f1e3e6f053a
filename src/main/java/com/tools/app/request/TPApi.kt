/*
 * Posts text to the app server and suspends until a yes/no answer arrives. checkConclusion builds
 * a form request and sends it on a shared client that adds ParamsInterceptor and logging to every
 * call. TranslateCallback then resumes the waiting coroutine from OkHttp's callback thread.
 */
package com.tools.app.request

import com.tools.app.common.resumeIfActive
import okhttp3.logging.HttpLoggingInterceptor
import com.tools.app.common.appServer
import java.io.IOException
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine
import okhttp3.Call
import okhttp3.Callback
import okhttp3.ConnectionSpec
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Response
import okhttp3.TlsVersion
import org.json.JSONObject

object TPApi {

    private val okHttpClient by lazy {
        val spec1 = ConnectionSpec.Builder(ConnectionSpec.COMPATIBLE_TLS)
            .tlsVersions(TlsVersion.TLS_1_2)
            .build()

        val spec2 = ConnectionSpec.Builder(ConnectionSpec.CLEARTEXT).build()
        OkHttpClient.Builder()
            .connectTimeout(20, TimeUnit.SECONDS)
            .readTimeout(60, TimeUnit.SECONDS)
            .writeTimeout(60, TimeUnit.SECONDS)
            .retryOnConnectionFailure(true)
            .addInterceptor(ParamsInterceptor())
            .addInterceptor(HttpLoggingInterceptor())
            .connectionSpecs(listOf(spec1, spec2))
            .build()
    }

    /**
     * Every error path, including network failure, an empty body or malformed JSON, resolves to
     * false rather than throwing, so callers only ever see a Boolean.
     */
    class TranslateCallback(private val continuation: CancellableContinuation<Boolean>) :
        Callback {

        override fun onResponse(call: Call, response: Response) {
            try {
                val responseBody = response.body?.string() ?: ""
                // The result field holds a JSON string that is parsed a second time. A result of
                // {"conclusionType":1} yields true, and any other type yields false.
                val jsonObject = JSONObject(responseBody)
                val result = jsonObject.getString("result")
                continuation.resumeIfActive(JSONObject(result).getInt("conclusionType") == 1)
            } catch (e: Throwable) {
                continuation.resumeIfActive(false)
            }
        }

        override fun onFailure(call: Call, e: IOException) {
            continuation.resumeIfActive(false)
        }
    }

    /**
     * The input goes in the form field named text, and the endpoint is passed through appServer
     * before the request is built.
     */
    suspend fun checkConclusion(text: String): Boolean = suspendCancellableCoroutine { continuation ->
        val formBody = FormBody.Builder()
            .add("text", text)
            .build()

        val request = okhttp3.Request.Builder()
            .url(appServer("https://api.translator.example/api/v1/baidu/ai?functionType=solution&type=1"))
            .post(formBody)
            .build()
        okHttpClient.newCall(request).enqueue(TranslateCallback(continuation))
    }
}
