/*
 * Sends text and document translation requests to Baidu endpoints over OkHttp and reports results
 * to listener callbacks on the main thread. Each public entry point launches a coroutine on the IO
 * dispatcher, adds its Job to the shared jobs collection and removes it when the Job completes.
 * For a document, the picked content is copied to a local file and base64-encoded in the same
 * pass. The encoded bytes go into a create request, and the returned id is passed to a separate
 * polling coroutine. The nested interceptor adds an access_token query parameter, which it gets
 * from fetchAccessToken.
 */
package com.tools.app.request

import android.net.Uri
import android.util.Base64
import androidx.annotation.WorkerThread
import com.google.gson.JsonObject
import com.tools.app.App
import com.tools.app.audio.AudioHelper
import com.tools.app.audio.BaiduTTSManager
import com.tools.app.common.AesUtil
import com.tools.app.common.FileTypes
import com.tools.app.common.FileUtils
import com.tools.app.common.bdiText
import com.tools.app.common.bdkText
import com.tools.app.common.bdsText
import com.tools.app.common.incrementLaunchCount
import com.tools.app.net.toRequestBody
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import okhttp3.internal.closeQuietly
import okhttp3.logging.HttpLoggingInterceptor
import com.tools.app.common.appServer
import com.tools.app.common.GSON

object BaiduTranslator : BaseTranslator() {

    /**
     * Runs in a fresh IO CoroutineScope rather than the shared scope. Every failure path ends with
     * listener.onFinish(), so callers can tell a failure from a result only by whether onSentences
     * was called first.
     */
    fun translate(
        input: String,
        listener: RecognitionListener,
        toLang: String,
    ) {
        CoroutineScope(Dispatchers.IO).launch {
            // If the input fails this check, no request is sent and the listener only gets
            // onFinish.
            if (!TPApi.checkConclusion(input)) {
                withContext(Dispatchers.Main) { listener.onFinish() }
                return@launch
            }
            val onError = suspend { withContext(Dispatchers.Main) { listener.onFinish() } }
            try {
                val response = client.newCall(
                    Request.Builder().url(appServer("https://aip.baidubce.com/rpc/2.0/mt/texttrans/v1"))
                        .post(mapOf("from" to "auto", "to" to toLang, "q" to input).toRequestBody()).build()
                ).execute()
                // Counts every call that returns a response, successful or not. It is skipped when
                // execute throws.
                incrementLaunchCount()
                // A non-success status and a null body both become an empty string, which routes
                // to onError. The use block closes the response either way.
                val responseStr = response.use { if (it.isSuccessful) it.body?.string() ?: "" else "" }
                if (responseStr.isNotEmpty()) {
                    val ret = GSON.fromJson(responseStr, JsonObject::class.java)
                    val result = ret.getAsJsonObject("result")
                    // Falls back to "zh" and "en" when the response omits these fields.
                    val from = result.get("from")?.asString ?: "zh"
                    val to = result.get("to")?.asString ?: "en"
                    // A missing trans_result array gives an empty list. An item without src or dst
                    // throws, which the catch below turns into onError.
                    val trans = result.getAsJsonArray("trans_result")?.map {
                        TextTranslateResult(it.asJsonObject.get("src").asString, it.asJsonObject.get("dst").asString)
                    }.orEmpty()
                    withContext(Dispatchers.Main) {
                        listener.onSentences(from, to, trans)
                    }
                } else {
                    onError()
                }
            } catch (e: Throwable) {
                onError()
            }
        }.let { job ->
            // Track running jobs; a job drops out of the list once it completes
            jobs.add(job)
            job.invokeOnCompletion { jobs.remove(job) }
        }
    }


    // Appends the Baidu access token to every request, fetching it once when missing.
    class AccessTokenInterceptor: Interceptor {
        /**
         * An empty value means no token is held. Because fetchAccessToken returns "" on failure,
         * the next request tries to fetch again.
         */
        private var accessToken: String = ""
        override fun intercept(chain: Interceptor.Chain): Response {
            val request = chain.request()
            val urlBuilder = request.url.newBuilder()

            if (accessToken.isEmpty()) {
                synchronized(this) { accessToken = fetchAccessToken() }
            }

            // The parameter is added even when the token is still empty after a fetch.
            urlBuilder.addQueryParameter("access_token", accessToken)
            return chain.proceed(request.newBuilder().url(urlBuilder.build()).build())
        }
    }

    val client: OkHttpClient by lazy(OkHttpClientProvider)

    private val clientLazy = lazy {
        return@lazy OkHttpClient.Builder()
            .addInterceptor(HttpLoggingInterceptor())
            .retryOnConnectionFailure(true)
            .build()
    }

    override fun authenticate(lang: String, listener: TranslatorListener) {
        listener.release()
    }

    override suspend fun verify(value: String): Boolean {
        return false
    }

    override fun recognize(
        uri: Uri,
        fileName: String?,
        fromLang: String,
        toLang: String,
        listener: RecognitionResult
    ) {
        // Runs on the shared scope. It finishes right after handing the document id to
        // pollDocResult, and that polling runs as its own tracked job.
        val job = scope.launch(Dispatchers.IO) {
            // Reports the failure to the listener on the main thread.
            val onError: suspend () -> Unit = {
                withContext(Dispatchers.Main) {
                    listener.onFinish()
                }
            }
            try {
                val mimeType = FileUtils.getMimeType(App.instance, uri)
                val fileType = FileTypes.mimeToExtension[mimeType]
                // Uses the given name first, then the name the content provider reports, and
                // finally the current time in milliseconds plus the mapped extension.
                val name = fileName ?: FileUtils.getFileName(App.instance, uri) ?: "${System.currentTimeMillis()}.$fileType"

                val file = File(AudioHelper.getDocFilePath(name))
                // A file URI is read from its path directly, and any other scheme goes through the
                // content resolver. A null stream ends the job with onError.
                val inputStream = if (uri.scheme == "file") {
                    FileInputStream(File(uri.path))
                } else {
                    App.instance.contentResolver.openInputStream(uri)
                } ?: return@launch onError()

                val buffer = ByteArray(1024)
                var read: Int
                val byteArrayOutputStream = ByteArrayOutputStream()
                // One read loop writes each chunk to the local copy and to the in-memory buffer,
                // so the content is read only once.
                inputStream.use {
                    file.createNewFile()
                    FileOutputStream(file).use { fileOutputStream ->
                        while (it.read(buffer).also { bytes -> read = bytes } != -1) {
                            fileOutputStream.write(buffer, 0, read)
                            byteArrayOutputStream.write(buffer, 0, read)
                        }
                    }
                }
                val base64String = Base64.encodeToString(byteArrayOutputStream.toByteArray(), Base64.NO_WRAP)
                byteArrayOutputStream.closeQuietly()

                // The listener gets the local copy's path before the upload starts.
                listener.setText(file.path)

                val request = Request.Builder()
                    .url(appServer("https://aip.baidubce.com/rpc/2.0/mt/v2/doc-translation/create"))
                    .post(mapOf(
                        "from" to fromLang,
                        "to" to toLang,
                        "domain" to "general",
                        "input" to
                                mapOf("content" to base64String, "format" to fileType, "filename" to name)).toRequestBody()
                    )
                    .build()

                val response = client.newCall(request).execute()
                incrementLaunchCount()
                if (response.isSuccessful) {
                    val result = response.body?.string() ?: ""
                    if (result.isNotEmpty()) {
                        val bd = GSON.fromJson(result, JsonObject::class.java)
                        // A missing result object or id throws here and is reported through
                        // onError by the catch below.
                        val id = bd.getAsJsonObject("result").get("id").asString
                        pollDocResult(id, listener)
                    } else onError()
                } else {
                    response.close()
                    onError()
                }
            } catch (e: Throwable) {
                e.printStackTrace()
                onError()
            }
        }
        jobs.add(job)
        job.invokeOnCompletion {
            jobs.remove(job)
        }
    }

    /**
     * The outer job only calls translate, which starts its own coroutine and returns at once, so
     * this tracked job completes almost immediately.
     */
    override fun recognizeStream(input: String, fromLang: String, toLang: String, listener: RecognitionListener) {
        val job = scope.launch(Dispatchers.IO) {
            translate(input, listener, toLang)
        }
        jobs.add(job)
        job.invokeOnCompletion {
            jobs.remove(job)
        }
    }

    override fun synthesizeStream(voiceFilePath: String, fromLang: String, toLang: String, listener: SynthesisListener) {
        val job = scope.launch(Dispatchers.IO) {
            speechTranslateBody(voiceFilePath, listener, fromLang, toLang)
        }
        jobs.add(job)
        job.invokeOnCompletion {
            jobs.remove(job)
        }
    }

    /**
     * Delegates image translation to picTranslate on the IO dispatcher, tracked like the other
     * jobs.
     */
    override fun synthesize(picPath: String, fromLang: String, dstLang: String, listener: TranslateListener) {
        val job = scope.launch(Dispatchers.IO) {
            picTranslate(listener, picPath, fromLang, dstLang)
        }
        jobs.add(job)
        job.invokeOnCompletion {
            jobs.remove(job)
        }
    }

    /**
     * Hands synthesis to BaiduTTSManager, and lang is not passed on.
     */
    override fun synthesizeToFile(content: String, lang: String?, outputName: String?, listener: SynthesizeFinishListener) {
        BaiduTTSManager.synthesize(content, outputName, listener)
    }

    override fun stop() {
        scope.launch(Dispatchers.IO) {
            loadSupportLanguages()
        }
    }

    /**
     * Tracks the polling started by waitForDocResult separately from the recognize job that found
     * the id.
     */
    private fun pollDocResult(id: String, listener: RecognitionResult) {
        val job = scope.launch(Dispatchers.IO) {
            waitForDocResult(listener, id)
        }
        jobs.add(job)
        job.invokeOnCompletion {
            jobs.remove(job)
        }
    }

    @WorkerThread
    fun fetchAccessToken(): String {
        // The client id and secret are each decrypted with the first 16 characters of bdiText as
        // the second argument and appended as query parameters.
        val tokenHost = appServer("https://aip.baidubce.com/oauth/2.0/token?grant_type=client_credentials") +
                "&client_id=${AesUtil.decryptAes(bdkText, bdiText.take(16))}&client_secret=${AesUtil.decryptAes(bdsText, bdiText.take(16))}"
        val request = Request.Builder().url(tokenHost).post("".toRequestBody("application/json; charset=utf-8".toMediaType())).build()
        try {
            // Builds a separate client without AccessTokenInterceptor, so the token request does
            // not pass back through the interceptor.
            val client = OkHttpClient.Builder()
                .retryOnConnectionFailure(true)
                .addInterceptor(HttpLoggingInterceptor()).build()
            val response = client.newCall(request).execute()
            // A non-success status gives "", which Gson parses to null. The get call then throws,
            // and the catch returns "".
            val result = response.use { if (it.isSuccessful) it.body?.string() ?: "" else "" }
            val baidu = GSON.fromJson(result, JsonObject::class.java)
            return baidu.get("access_token").asString
        } catch (e: Exception) {
            return ""
        }
    }
}
