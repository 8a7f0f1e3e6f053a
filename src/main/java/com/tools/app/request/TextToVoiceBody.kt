/*
 * Asks the server to synthesize speech for a text, writes the returned Base64 audio to a new WAV
 * file and passes its path to the listener. The call blocks on execute and has no catch, so
 * network, parsing and response-code exceptions reach the caller.
 */
package com.tools.app.request

import android.util.Base64
import com.google.gson.JsonObject
import com.tools.app.audio.AudioHelper
import com.tools.app.net.toRequestBody
import java.io.File
import okhttp3.Request
import com.tools.app.common.GSON

suspend fun textToVoiceBody(
    content: String,
    lang: String,
    listener: SynthesizeFinishListener) {
    val requestBody = Request.Builder().apply {
        val requestUrl = ApiTranslator.baseUrl + "/v1/speech/tts"
        url(requestUrl)
        post(
            mapOf(
                "text" to content,
                "lang" to lang,
                "gender" to "FEMALE"
            ).toRequestBody()
        )
    }.build()

    val call = ApiTranslator.okHttpClient.newCall(requestBody)
    val response = call.execute()

    // A failed status gives "", and orEmpty covers a null body; Gson returns null for empty input,
    // so the member access below then throws.
    val responseData = response.use {
        if (it.isSuccessful)
            it.body?.string()
        else ""
    }
    val resp = GSON.fromJson(responseData.orEmpty(), JsonObject::class.java)
    ApiTranslator.checkResponseCode(resp)
    // When base64_audio is absent, the let block is skipped and the listener is never called.
    resp.getAsJsonObject("data").get("base64_audio")?.asString
        ?.let {
            val bytes = Base64.decode(it, Base64.NO_WRAP)
            val wavFilePath =
                AudioHelper.newTtsWavPath(content)
            File(wavFilePath).apply {
                createNewFile()
                writeBytes(bytes)
            }
            // The listener is called on the coroutine's current thread, because this function does
            // no dispatcher switch.
            listener.onSynthesizeFinish(wavFilePath)
        }
}
