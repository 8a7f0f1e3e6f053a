package com.tools.app.request

import android.util.Base64
import com.google.gson.JsonObject
import com.tools.app.audio.AudioHelper
import com.tools.app.common.gson
import com.tools.app.common.incrementLaunchCount
import com.tools.app.net.mapToRequestBody
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.Request

/**
 * Reads the recorded file, sends it for translation, and reports to listener; every failure path
 * ends in onError instead of throwing.
 */
suspend fun speechTranslateBody(
    listener: RecognitionListener,
    fromLang: String,
    toLang: String,
    voiceFilePath: String,
) {
    val onError = speechTranslateOnError(listener)
    try {
        val sourceFile = File(voiceFilePath)
        val bytes = sourceFile.readBytes()
        // NO_WRAP keeps the base64 free of line breaks inside the request field.
        val base64 = Base64.encodeToString(bytes, Base64.NO_WRAP)

        val params = mapOf(
            "from_lang" to fromLang,
            "to_lang" to toLang,
            "base64_audio" to base64,
            "format" to "wav",
            "sample_rate_hertz" to 16000
        )
        val requestBody = Request.Builder().apply {
            val requestUrl = ApiTranslator.baseUrl + "/v1/mt/audio"
            url(requestUrl)
            post(mapToRequestBody(params))
        }.build()
        val response = ApiTranslator.okHttpClient.newCall(requestBody).execute()
        // Counted whenever the call returns, even for a non-success status.
        incrementLaunchCount()

        val responseData = if (response.isSuccessful)
            response.body?.string()
        else null

        if (responseData.isNullOrEmpty()) {
            onError()
            return

        }
        val resp = gson().fromJson(responseData, JsonObject::class.java)
        ApiTranslator.verify(resp)
        val data = resp.getAsJsonObject("data")
        val originText = data.get("from_text")?.asString ?: ""
        val resultText = data.get("to_text")?.asString ?: ""
        // Both texts are required; this throw is caught below and becomes onError.
        if (originText.isEmpty() || resultText.isEmpty()) {
            throw IllegalArgumentException("no text detect")

        }
        val audioUrl = data.get("url")?.asString ?: ""
        // Without a url, the listener gets a null path.
        val wavFilePath = if (audioUrl.isNotEmpty()) {
            val outputFilePath =
                AudioHelper.newTtsWavPath(originText)
            ApiTranslator.simpleDownloadFor(audioUrl, outputFilePath)
        } else null
        withContext(Dispatchers.Main) {
            speechTranslateNotify(listener, originText, resultText, wavFilePath)
        }
    } catch (t: Throwable) {
        onError()
    }
}
