/*
 * Posts an image as a multipart form to the picture-translation endpoint, then decodes the base64
 * pasted image in the reply, saves it as a file and passes the result to the listener on the main
 * thread. A failed status, empty body, null data or any exception leads to onFinish instead of
 * onResult.
 */
package com.tools.app.request

import com.tools.app.App
import com.tools.app.common.FileUtils
import com.tools.app.common.appServer
import com.tools.app.common.incrementLaunchCount
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.Request
import com.tools.app.common.GSON

/**
 * 百度翻译
 *
 */
internal suspend fun picTranslate(
    cb: TranslateListener, picPath: String, from: String, to: String
) {
    // An exception from any step, including execute, file saving or JSON parsing, is caught here
    // and reported through onFinish.
    runCatching {
        val imgFile = File(picPath)
        val okHttpClient = BaiduTranslator.client
        val body = MultipartBody.Builder()
        body.addFormDataPart("from", from)
        body.addFormDataPart("to", to)
        body.addFormDataPart("v", "3")
        body.addFormDataPart("paste", "1")
        body.addFormDataPart(
            "image",
            imgFile.name,
            imgFile.fileToRequestBody("image/*".toMediaType())
        )
        body.setType(MultipartBody.FORM)
        // execute is synchronous, so it blocks the current coroutine's thread until the response
        // arrives.
        val count = okHttpClient.newCall(
            Request.Builder().url(appServer("https://aip.baidubce.com/file/2.0/mt/pictrans/v1"))
                .post(body.build()).build()
        ).execute()
        // The count goes up whenever execute returns, whether or not the status is successful.
        incrementLaunchCount()
        // use closes the response, and a non-2xx status gives null so control falls through to the
        // error path.
        val json = count.use { if (it.isSuccessful) it.body?.string() else null }
        if (!json.isNullOrEmpty()) {
            val translateResponse = GSON.fromJson(json, ApiResponse::class.java)
            val translate = translateResponse.getData()
            if (translate != null) {
                val bitmap = FileUtils.decodeBase64Bitmap(translate.pasteImage)
                val pasteImagePath =
                    FileUtils.saveBitmap(App.instance, bitmap, FileUtils.createImageTransPath(App.instance))
                translate.pasteImagePath = pasteImagePath
                // Clearing the base64 text drops the large image data once it has been saved to
                // disk.
                translate.pasteImage = ""
                withContext(Dispatchers.Main) { cb.onResult(translate) }
                // runCatching takes an inline lambda, so this return leaves picTranslate and skips
                // the error call below.
                return
            }
        }
        picTranslateError(cb)
    }.onFailure { picTranslateError(cb) }
}

private suspend fun picTranslateError(cb: TranslateListener) {
    withContext(Dispatchers.Main) { cb.onFinish() }
}
