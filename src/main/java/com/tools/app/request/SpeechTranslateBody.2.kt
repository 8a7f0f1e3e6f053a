package com.tools.app.request

import android.util.Base64
import com.google.gson.JsonObject
import com.tools.app.audio.AudioHelper
import com.tools.app.common.gson
import com.tools.app.common.incrementLaunchCount
import com.tools.app.net.toFormBody
import com.tools.app.utils.FileUtils2
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.Request

/**
 * Sends the recorded WAV as Base64 form data. Any failure, including a missing result field,
 * deletes the recording and reports an error instead.
 */
internal suspend fun speechTranslateBody(voiceFilePath: String, listener: SynthesisListener,
    fromLang: String, toLang: String) {
    try {
        val voice = Base64.encodeToString(File(voiceFilePath).readBytes(), Base64.NO_WRAP)
        val body = mapOf(
            "from" to fromLang, "to" to toLang, "voice" to voice,
            "format" to "wav"
        ).toFormBody()
        val url = "https://aip.baidubce.com/rpc/2.0/mt/v2/speech-translation"
        val request = Request.Builder().url(url).post(body).build()
        val response = BaiduTranslator.client.newCall(request).execute()
        // Counted for every executed call, whether or not the response succeeded.
        incrementLaunchCount()
        val json = if (response.isSuccessful) {
            response.body?.string()
        } else {
            null
        } ?: ""
        if (json.isEmpty()) {
            return speechTranslateOnError(voiceFilePath, listener)
        }
        val result = gson().fromJson(json, JsonObject::class.java)
            .getAsJsonObject("result")
        val sourceText = result.get("source").asString
        val targetText = result.get("target").asString
        val toTts = result.get("target_tts").asString
        var ttsAudioPath: String? = null
        if (toTts.isNotEmpty()) {
            val ttsPath = AudioHelper.newTtsWavPath(sourceText)
            // A bad TTS payload only drops the audio; the text result is still delivered with a
            // null audio path.
            try {
                val bytes = Base64.decode(toTts, Base64.NO_WRAP)
                File(ttsPath).writeBytes(bytes)
                ttsAudioPath = ttsPath
            } catch (_: Exception) {
            }
        }
        // The recording is deleted here on success, and by speechTranslateOnError on failure.
        FileUtils2.deleteFile(voiceFilePath)
        withContext(Dispatchers.Main) {
            speechTranslateResult(listener, sourceText, targetText, ttsAudioPath)
        }
    } catch (_: Throwable) {
        speechTranslateOnError(voiceFilePath, listener)
    }
}
