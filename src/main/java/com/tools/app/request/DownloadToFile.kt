/*
 * Downloads a URL to path and sets resultPath only after the whole body is copied, so an unset
 * holder means failure; a non-success status returns early without touching the file.
 */
package com.tools.app.request

import java.io.FileOutputStream
import kotlin.jvm.internal.Ref
import okhttp3.Request
import com.tools.app.utils.FileUtils2

suspend fun downloadToFile(
    url: String,
    path: String,
    resultPath: Ref.ObjectRef<String>
) = runCatching {
    val request = Request.Builder().url(url).get().build()
    val response = ApiTranslator.downloadClient.newCall(request).execute()
    if (response.isSuccessful.not()) {
        response.close()
        return@runCatching
    }
    FileUtils2.deleteFile(path)
    val input = response.body?.byteStream()
    val output = FileOutputStream(path)
    input?.use {
        output.use { out ->
            it.copyTo(out)
            resultPath.element = path
        }
    }
}.onFailure {
    it.printStackTrace()
    // Removes any partially written file, so a failed download leaves nothing at path.
    FileUtils2.deleteFile(path)
}
