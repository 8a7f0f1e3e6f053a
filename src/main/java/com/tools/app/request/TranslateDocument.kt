/*
 * Translates a document given by Uri: its bytes are copied to a local file and buffered at the
 * same time, posted base64-encoded with the target language and name to /v1/mt/doc, and the reply
 * is parsed into a DocumentTranslateResult. The HTTP call blocks the calling thread, and each
 * listener call switches to the main dispatcher.
 */
package com.tools.app.request

import android.net.Uri
import android.util.Base64
import com.google.gson.JsonObject
import com.tools.app.App
import com.tools.app.audio.AudioHelper
import com.tools.app.common.FileTypes
import com.tools.app.common.FileUtils
import com.tools.app.common.incrementLaunchCount
import com.tools.app.net.toRequestBody
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.Request
import okhttp3.internal.closeQuietly
import com.tools.app.common.GSON

internal suspend fun CoroutineScope.translateDocument(
    listener: RecognitionResult,
    uri: Uri,
    filename: String?,
    to: String,
    from: String
) {
    // Every failure path ends here, giving the listener onFinish on the main thread with no error
    // detail.
    suspend fun onError() = withContext(context = Dispatchers.Main) {
        listener.onFinish()
    }
    try {
        val type = FileUtils.getMimeType(App.instance, uri)
        val ext = FileTypes.mimeToExtension[type]
        // The name falls back to the name FileUtils finds for the Uri, then to the current
        // milliseconds plus the MIME type's extension.
        val name = filename
            ?: FileUtils.getFileName(App.instance, uri)
            ?: ("${System.currentTimeMillis()}.$ext")
        val path = AudioHelper.getDocFilePath(name)
        val file = File(path)
        // Uris with the file scheme are opened straight from disk; any other scheme goes through
        // the content resolver, which can return null.
        val input = if (uri.scheme == "file") {
            FileInputStream(File(uri.path))
        } else {
            App.instance.contentResolver.openInputStream(uri)
        }
        if (input == null) {
            onError()
            return
        }
        val stream = ByteArrayOutputStream()
        // Copy the document to a local file while buffering it for the upload
        input.use { input ->
            file.createNewFile()
            FileOutputStream(file).use { output ->
                val data = ByteArray(1024)
                // Reads 1024-byte chunks until read returns -1, writing each chunk to both outputs
                // so that the local file and the upload hold the same bytes.
                while (true) {
                    val length = input.read(data)
                    if (length != -1) {
                        output.write(data, 0, length)
                        stream.write(data, 0, length)
                    } else {
                        break
                    }
                }
            }
        }
        // NO_WRAP keeps the base64 text free of line breaks.
        val base64 = Base64.encodeToString(stream.toByteArray(), Base64.NO_WRAP)
        stream.closeQuietly()
        // The body carries the target language and the content with its name; the from argument is
        // not sent.
        val map = mapOf(
            "to_lang" to to,
            "input" to mapOf(
                "base64_content" to base64,
                "filename" to name
            )
        )
        val client = ApiTranslator.docClient
        val request = Request.Builder().url(ApiTranslator.baseUrl + "/v1/mt/doc")
            .post(map.toRequestBody()).build()
        val call = client.newCall(request)
        val response = call.execute()
        incrementLaunchCount()
        // A failed status or a missing body becomes an empty string, which takes the onError
        // branch; use closes the response either way.
        val json = response.use { if (it.isSuccessful) it.body?.string() ?: "" else "" }
        if (!json.isNullOrEmpty()) {
            // The languages reported in data, when present, replace the ones passed in.
            var from = from
            val obj = GSON.fromJson(json, JsonObject::class.java)
            ApiTranslator.checkResponseCode(obj)
            val data = obj.getAsJsonObject("data")
            if (data.has("from_lang")) {
                from = data.get("from_lang").asString
            }
            val to = if (data.has("to_lang")) {
                data.get("to_lang").asString
            } else {
                to
            }
            val output = data.getAsJsonObject("output")
            val result = GSON.fromJson(output, DocumentTranslateResult::class.java)
            result.fromLang = from
            result.toLang = to
            // A MIME type in the format is mapped to its file extension
            if (result.format.contains("/")) {
                result.format = FileTypes.mimeToExtension[result.format] ?: result.format
            }
            result.source = file.path
            withContext(Dispatchers.Main) {
                listener.dispatch(result)
            }
        } else {
            onError()
        }
    } catch (e: Throwable) {
        e.printStackTrace()
        onError()
    }
}
