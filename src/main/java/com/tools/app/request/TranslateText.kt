/*
 * Posts text to the /v1/mt/text endpoint and reports the translation to a RecognitionListener on
 * the main thread. Input failing TPApi.checkConclusion goes to translateStart instead, with no
 * request sent. The blocking OkHttp call runs in the caller's context, and an empty reply or any
 * thrown error ends with listener.onFinish.
 */
package com.tools.app.request

import com.google.gson.JsonObject
import com.tools.app.common.incrementLaunchCount
import com.tools.app.net.toRequestBody
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.Request
import com.tools.app.common.GSON

suspend fun CoroutineScope.translateText(
    input: String,
    listener: RecognitionListener,
    toLang: String
) {
    if (!TPApi.checkConclusion(input)) {
        withContext(Dispatchers.Main) { translateStart(listener) }
        return
    }
    val onError: suspend () -> Unit = {
        withContext(Dispatchers.Main) { listener.onFinish() }
    }
    try {
        val data = mapOf("to_lang" to toLang, "text" to input)
        val response = ApiTranslator.okHttpClient.newCall(
                        Request.Builder().url("${ApiTranslator.baseUrl}/v1/mt/text")
                                .post(data.toRequestBody())
                                .build()
                )
                .execute().also { incrementLaunchCount() }
        // Non-success statuses and missing bodies both become an empty string, which sends them to
        // onError; use closes the response.
        val result = response.use { if (it.isSuccessful) it.body?.string() ?: "" else "" }
        if (result.isNotEmpty()) {
            val jr = GSON.fromJson(result, JsonObject::class.java)
            ApiTranslator.checkResponseCode(jr)
            jr.getAsJsonObject("data").apply {
                // Missing fields fall back to zh to en, the original input, and an empty
                // translation.
                val from = get("from_lang")?.asString ?: "zh"
                val to = get("to_lang")?.asString ?: "en"
                val fromText = get("from_text")?.asString ?: input
                val toText = get("to_text")?.asString ?: ""
                val textResult = listOf(TextTranslateResult(fromText, toText))
                withContext(Dispatchers.Main) {
                    listener.onSentences(from, to, textResult)
                }
            }
        } else {
            onError()
        }
    } catch (e: Throwable) {
        onError()
    }
}
