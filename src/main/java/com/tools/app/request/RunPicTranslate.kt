/*
 * Sends a picture as Base64 to the image translation endpoint, parses the JSON reply into a
 * DocumentTranslateRequest and delivers it to the listener on the main thread. An unsuccessful
 * status, an empty body or any thrown exception ends in reportPicError instead of a result.
 */
package com.tools.app.request

import android.util.Base64
import com.google.gson.JsonObject
import com.tools.app.App
import com.tools.app.common.FileUtils
import com.tools.app.common.incrementLaunchCount
import com.tools.app.net.toRequestBody
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.Request
import com.tools.app.common.GSON

suspend fun runPicTranslate(
    listener: TranslateListener,
    picPath: String,
    dstLang: String
) {
    try {
        val inputBase64 = Base64.encodeToString(File(picPath).readBytes(), Base64.NO_WRAP)

        val request = Request.Builder()
            .url("${ApiTranslator.baseUrl}/v1/mt/image")
            .post(
                mapOf(
                    "to_lang" to dstLang,
                    "base64_image" to inputBase64,
                    "overlay" to true,
                ).toRequestBody()
            )
            .build()

        val response = ApiTranslator.okHttpClient.newCall(request).execute()

        // Counted after every completed call, whether or not the status was successful.
        incrementLaunchCount()
        var responseBody = if (response.isSuccessful) {
            response.body?.string() ?: ""
        } else {
            response.close()
            ""
        }

        // A failed status and an empty body both reach this check as an empty string.
        if (responseBody.isEmpty()) {
            reportPicError(listener)
            return
        }

        val jsonObject = GSON.fromJson(responseBody, JsonObject::class.java)
        // If this throws, the catch below reports the error.
        ApiTranslator.checkResponseCode(jsonObject)

        //<editor-fold desc="预览图片">
        val data = jsonObject.getAsJsonObject("data")

        val result = DocumentTranslateRequest().apply {
            // Missing fields fall back: source to auto, target to the requested dstLang, summaries
            // to empty.
            source = data["from_lang"]?.asString ?: "auto"
            target = data["to_lang"]?.asString ?: dstLang

            sourceSummary = data["from_text"]?.asString ?: ""
            targetSummary = data["to_text"]?.asString ?: ""

            // The overlaid image is downloaded only when a non-empty url comes back; if the
            // download returns null, pasteImagePath becomes empty.
            data["url"]?.asString?.takeIf { it.isNotEmpty() }?.let {
                val tempDir = FileUtils.createImageTransPath(App.instance)
                pasteImagePath = ApiTranslator.simpleDownload(it, tempDir) ?: ""
            }
        }
        //</editor-fold>

        withContext(Dispatchers.Main) {
            listener.onResult(result)
        }
    } catch (e: Throwable) {
        reportPicError(listener)
    }
}
