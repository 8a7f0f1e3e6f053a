/*
 * Two overloads translate a recorded WAV file and report the recognized text, the translated text
 * and an optional synthesized-audio path to a SynthesisListener. Each reads the whole file into
 * memory, Base64-encodes it without line breaks, posts it with a blocking execute and then calls
 * incrementLaunchCount. The first posts to the ApiTranslator endpoint and downloads any returned
 * audio URL. The second posts a form body through BaiduTranslator.client, decodes inline Base64
 * audio to a file and deletes the input recording. Success is delivered on Dispatchers.Main, and
 * every failure ends in an error callback.
 */
package com.tools.app.request

import android.util.Base64
import com.google.gson.JsonObject
import com.tools.app.audio.AudioHelper
import com.tools.app.common.appServer
import com.tools.app.common.incrementLaunchCount
import com.tools.app.net.toRequestBody
import com.tools.app.net.toFormBody
import com.tools.app.utils.FileUtils2
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.Request
import com.tools.app.common.GSON

suspend fun speechTranslateBody(
    listener: SynthesisListener,
    fromLang: String,
    toLang: String,
    voiceFilePath: String,
) {
    // Wrapping speechOnError once lets the empty-response branch and the catch block share the
    // same failure path.
    val onError = suspend { speechOnError(listener) }
    try {
        val sourceFile = File(voiceFilePath)
        val bytes = sourceFile.readBytes()
        val base64 = Base64.encodeToString(bytes, Base64.NO_WRAP)

        // The audio is described to the server as 16 kHz WAV; nothing here reads the file header
        // to confirm that.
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
            post(params.toRequestBody())
        }.build()
        val response = ApiTranslator.okHttpClient.newCall(requestBody).execute()
        incrementLaunchCount()

        val responseData = if (response.isSuccessful)
            response.body?.string()
        else null

        // A non-2xx status and a null or empty body both land here; the response is closed before
        // reporting, since its body was never read.
        if (responseData.isNullOrEmpty()) {
            response.close()
            onError()
            return

        }
        val resp = GSON.fromJson(responseData, JsonObject::class.java)
        // Any exception checkResponseCode throws is caught below and turned into onError.
        ApiTranslator.checkResponseCode(resp)
        // If the response has no data object, this is null, so the next line throws and the error
        // path runs.
        val data = resp.getAsJsonObject("data")
        val originText = data.get("from_text")?.asString ?: ""
        val resultText = data.get("to_text")?.asString ?: ""
        // An empty recognition or translation is turned into an exception so it is reported as an
        // error rather than as a completed result.
        if (originText.isEmpty() || resultText.isEmpty()) {
            throw IllegalArgumentException("no text detect")

        }
        val audioUrl = data.get("url")?.asString ?: ""
        // Audio is optional: with no url, the listener receives null; otherwise it receives
        // whatever simpleDownload returns for a file named from the recognized text.
        val wavFilePath = if (audioUrl.isNotEmpty()) {
            val outputFilePath =
                AudioHelper.newTtsWavPath(originText)
            ApiTranslator.simpleDownload(audioUrl, outputFilePath)
        } else null
        withContext(Dispatchers.Main) {
            speechTranslateComplete(listener, originText, resultText, wavFilePath)
        }
    } catch (t: Throwable) {
        onError()
    }
}

internal suspend fun speechTranslateBody(voiceFilePath: String, listener: SynthesisListener,
    fromLang: String, toLang: String) {
    try {
        val voice = Base64.encodeToString(File(voiceFilePath).readBytes(), Base64.NO_WRAP)
        val body = mapOf(
            "from" to fromLang, "to" to toLang, "voice" to voice,
            "format" to "wav"
        ).toFormBody()
        val url = appServer("https://aip.baidubce.com/rpc/2.0/mt/v2/speech-translation")
        val request = Request.Builder().url(url).post(body).build()
        val response = BaiduTranslator.client.newCall(request).execute()
        incrementLaunchCount()
        // The trailing elvis folds a failed status and a null body into one empty string, so a
        // single isEmpty check covers both.
        val json = if (response.isSuccessful) {
            response.body?.string()
        } else {
            null
        } ?: ""
        if (json.isEmpty()) {
            response.close()
            return speechTranslateOnError(voiceFilePath, listener)
        }
        val result = GSON.fromJson(json, JsonObject::class.java)
            .getAsJsonObject("result")
        // These fields are read without null checks, so a missing source, target or target_tts
        // throws and is routed to speechTranslateOnError.
        val sourceText = result.get("source").asString
        val targetText = result.get("target").asString
        val toTts = result.get("target_tts").asString
        var ttsAudioPath: String? = null
        // Audio decode or write failures are swallowed, leaving ttsAudioPath null so the texts
        // still complete without audio.
        if (toTts.isNotEmpty()) {
            val ttsPath = AudioHelper.newTtsWavPath(sourceText)
            try {
                val bytes = Base64.decode(toTts, Base64.NO_WRAP)
                File(ttsPath).writeBytes(bytes)
                ttsAudioPath = ttsPath
            } catch (_: Exception) {
            }
        }
        // The recording is deleted only after the response parsed; both error paths hand the path
        // to speechTranslateOnError instead.
        FileUtils2.deleteFile(voiceFilePath)
        withContext(Dispatchers.Main) {
            speechTranslateComplete(listener, sourceText, targetText, ttsAudioPath)
        }
    } catch (_: Throwable) {
        speechTranslateOnError(voiceFilePath, listener)
    }
}
