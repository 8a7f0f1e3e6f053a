/*
 * Sends translation work either to ML Kit's on-device translator or to a signed HTTP API, and
 * manages offline language packages. Each public entry point launches a coroutine on the inherited
 * scope with the IO dispatcher, usually records the job in jobs, and reports through the caller's
 * listener. Requests built here go out through lazily created OkHttp clients, and SignInterceptor
 * adds a signature computed by sign. Package downloads are tracked twice: downloadTasks by URL and
 * offlineDownloads by language. DownloadCompletion clears both the tracking entries and any
 * partial files when a download ends.
 */
package com.tools.app.request

import android.net.Uri
import android.os.Build
import android.util.LruCache
import com.bxg.goldtrans.k1.R
import com.google.gson.JsonObject
import com.google.mlkit.nl.translate.TranslateRemoteModel
import com.google.mlkit.nl.translate.TranslatorOptions
import com.google.android.gms.tasks.Task
import com.google.mlkit.common.model.RemoteModelManager
import com.google.mlkit.nl.translate.Translation
import com.google.mlkit.nl.translate.Translator
import com.tools.app.App2
import com.tools.app.common.AesUtil
import com.tools.app.common.CharSampler
import com.tools.app.common.Data
import com.tools.app.common.apiBaseUrl
import com.tools.app.common.tidText
import com.tools.app.common.tsignText
import com.tools.app.common.isLanguagePremium
import com.tools.app.db.PhraseGroup
import com.tools.app.db.Translate
import com.tools.app.db.Translate7
import com.tools.app.utils.LogUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import auth.TokenProvider
import device.DeviceInfo
import kotlin.jvm.internal.Ref
import com.tools.app.common.AppSettings
import java.io.File
import java.io.FileOutputStream
import java.util.Locale
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap

/**
 * A singleton, so the caches, download maps and clients below are shared by every caller in the
 * process.
 */
object ApiTranslator : BaseTranslator() {

    internal val baseUrl = apiBaseUrl

    /**
     * Compared only by checkResponseCode against the "code" field of a JSON body.
     */
    private const val successCode = 200

    /**
     * Each client is created on its first use, not when the object loads.
     */
    private val okHttpClientLazy = lazy {
        OkHttpClientFactory()
    }

    private val docClientLazy = lazy {
        DocClientFactory()
    }

    private val downloadClientLazy = lazy {
        com.tools.app.common.downloadClient
    }

    /**
     * Keyed by download URL and filled in downloadOfflinePackage; DownloadCompletion removes
     * entries by matching modelPath(result) against the finished path.
     */
    internal val downloadTasks: MutableMap<String, ProgressTask> = ConcurrentHashMap()

    /**
     * Keyed by task.result, which cancelOfflineDownload looks up with a language string; it is
     * synchronized because jobs are added and removed from different threads.
     */
    private val offlineDownloads: MutableMap<Any?, Job> = Collections.synchronizedMap(mutableMapOf())

    internal val okHttpClient: OkHttpClient by okHttpClientLazy

    internal val docClient: OkHttpClient by docClientLazy

    internal val downloadClient: OkHttpClient by downloadClientLazy

    // Keeps at most three offline translators, closing the ones that get evicted
    private val translatorCache = object : LruCache<TranslatorOptions, Translator>(3) {
        // On a cache miss, LruCache.get calls this, so translatorCache[options] gives back a
        // translator instead of null.
        override fun create(key: TranslatorOptions): Translator {
            return Translation.getClient(key)
        }

        override fun entryRemoved(
            evicted: Boolean,
            key: TranslatorOptions?,
            oldValue: Translator?,
            newValue: Translator?
        ) {
            oldValue?.close()
        }
    }

    /**
     * Rebuilds each outgoing URL with device and app parameters plus a signature, so any client
     * that installs it sends signed requests.
     */
    class SignInterceptor : Interceptor {
        override fun intercept(chain: Interceptor.Chain): Response {
            val request = chain.request()
            val urlBuilder = request.url.newBuilder()

            val token = TokenProvider.getToken(App2.app)
            val locale = Locale.getDefault().toLanguageTag()
            // The current time in milliseconds serves as the nonce, so two requests in the same
            // millisecond share one.
            val nonce = System.currentTimeMillis().toString()
            val appId = CharSampler.takeEveryNth(tidText, 4)

            val pkg: String
            val version: String

            // A boolean resource picks which fixed pkg/version pair is reported and signed.
            if (App2.app.resources.getBoolean(R.bool.is_api_pkg_fixed)) {
                pkg = "com.hnmg.translate.master"
                version = "2.1.1"
            } else {
                pkg = "com.bxg.goldtrans.k1"
                version = "1.0.2"
            }

            val params = mutableMapOf<String, String>()
            params["token"] = token
            params["locale"] = locale
            params["nonce"] = nonce
            params["app_id"] = appId
            params["version"] = version
            params["pkg"] = pkg
            params["os_version"] = android.os.Build.VERSION.SDK_INT.toString()
            params["device"] = Build.MODEL

            // The request's own query parameters are copied after the defaults, so a request that
            // already has, for example, "locale" keeps its own value; only the first value of each
            // name is taken.
            request.url.queryParameterNames.forEach { key ->
                params[key] = request.url.queryParameter(key) ?: ""
            }

            // setQueryParameter replaces any existing values, so the URL carries exactly the
            // values that get signed.
            params.entries.forEach { (key, value) ->
                urlBuilder.setQueryParameter(key, value)
            }

            // 计算签名
            val sign = sign(params)
            // The signature is appended after signing, so "sign" itself is not part of the signed
            // string.
            urlBuilder.addQueryParameter("sign", sign)

            val newRequest = request.newBuilder().url(urlBuilder.build()).build()
            return chain.proceed(newRequest)
        }
    }

    override fun recognizeStream(input: String, fromLang: String, toLang: String, listener: RecognitionListener) {
        // The on-device path is used only when sync is enabled and both languages pass
        // isLanguagePremium; otherwise the text goes to the network translator.
        if (Data.isSyncEnabled()) {

            if (isLanguagePremium(fromLang) && isLanguagePremium(toLang)) {
                offlineTranslate(
                    input = input,
                    fromLang = fromLang,
                    toLang = toLang,
                    listener = listener
                )
                return
            }

        }

        scope.launch(Dispatchers.IO) {
            translateText(input, listener, toLang)
        }.also { jobs.add(it) }.apply {
            // JobRemover drops the job from jobs once it finishes, whether it completed, failed or
            // was cancelled.
            invokeOnCompletion(JobRemover(this))
        }
    }

    override fun stop() {
        scope.launch(Dispatchers.IO) {
            supportLanguagesBody()
        }
    }

    /**
     * evictAll makes entryRemoved close every cached ML Kit translator, so later offline calls
     * create fresh clients.
     */
    override fun reset() {
        super.reset()
        cancelAll()
        downloadTasks.clear()
        translatorCache.evictAll()
    }

    override fun recognize(uri: Uri, fileLanguage: String?, fromLang: String, toLang: String, listener: RecognitionResult) {
        scope.launch(Dispatchers.IO) {
            translateDocument(listener, uri, fileLanguage, toLang, fromLang)
        }.also { jobs.add(it) }.apply {
            invokeOnCompletion {
                jobs.remove(this)
            }
        }
    }

    override fun synthesizeToFile(
        content: String,
        url: String?,
        languageCode: String?,
        listener: SynthesizeFinishListener
    ) {
        // This job is not added to jobs; exceptions go to TextToVoiceExceptionHandler, which is
        // built with the listener.
        scope.launch(Dispatchers.IO + TextToVoiceExceptionHandler(CoroutineExceptionHandler, listener = listener)) {
            textToVoiceBody(content, url.orEmpty(), listener)
        }
    }

    override fun authenticate(lang: String, listener: TranslatorListener) {
        val scope = this.scope
        scope.launch(Dispatchers.IO + DownloadExceptionHandler(CoroutineExceptionHandler, listener = listener)) {
            downloadOfflineLangPackage(listener, lang)
        }
    }

    override suspend fun verify(lang: String): Boolean {
        // Any exception from the ML Kit calls, or a null result, becomes false.
        return runCatching {
            val remoteModel = TranslateRemoteModel.Builder(lang).build()
            val task = RemoteModelManager.getInstance().isModelDownloaded(remoteModel)

            val result = doTask(task)

            result.getOrNull()
        }.getOrNull() ?: false
    }

    override fun synthesize(picPath: String, fromLang: String, dstLang: String, listener: TranslateListener) {
        scope.launch(Dispatchers.IO) {
            runPicTranslate(listener, picPath, dstLang)
        }.also { jobs.add(it) }.apply {
            invokeOnCompletion(JobRemover(this))
        }
    }

    override fun synthesizeStream(voiceFilePath: String, fromLang: String, toLang: String, listener: SynthesisListener) {
        scope.launch(Dispatchers.IO) {
            speechTranslateBody(listener, fromLang, toLang, voiceFilePath)
        }.also { jobs.add(it) }.apply {
            invokeOnCompletion(JobRemover(this))
        }
    }

    private fun offlineTranslate(input: String, fromLang: String, toLang: String, listener: RecognitionListener) {
        LogUtils.logDebug("start offline translate, source=$fromLang target=$toLang")
        val remoteModel = TranslatorOptions.Builder()
            .setSourceLanguage(fromLang)
            .setTargetLanguage(toLang)
            .build()

        // A miss creates a client; with three cached already, the least recently used one is
        // evicted and closed.
        translatorCache[remoteModel]
            .translate(input)
            .addOnSuccessListener {
                OfflineTranslateCallback(listener, fromLang, toLang, input)(it)
            }
            .addOnFailureListener {
                onOfflineTranslateError(listener, it)
            }
    }

    private fun onOfflineTranslateError(listener: RecognitionListener, e: Exception) {
        e.printStackTrace()
        // A failed offline translation only logs and finishes the listener, with no result and no
        // fallback to the network.
        listener.onFinish()
    }

    internal suspend fun simpleDownload(url: String, path: String): String? {
        LogUtils.logDebug("start download url=$url path=$path")
        return withContext(Dispatchers.IO) { simpleDownloadTo(url, path) }
    }

    internal fun checkResponseCode(json: JsonObject) {
        // A body without "code" gives null, which is not 200, so it throws as well.
        if (json.get("code")?.asInt != successCode) {
            throw IllegalArgumentException("code != 200")
        }
    }

    /**
     * Turns a Play Services Task into a suspending call: the success listener resumes through
     * DoTaskResumer and the failure listener through FailureCallback.
     */
    private suspend fun <TResult> doTask(task: Task<TResult?>): Result<TResult?> =
        suspendCancellableCoroutine { cont ->
            task
                .addOnSuccessListener(FunctionSuccessListener(DoTaskResumer(cont as CancellableContinuation<Any>)))
                .addOnFailureListener(FailureCallback(cont as CancellableContinuation<Any>))
        }

    private fun downloadOfflinePackage(url: String, path: String, task: ProgressTask): Job {
        LogUtils.logDebug("start download url=$url path=$path")
        // The task is registered under its URL and reset before the job starts, so progress
        // lookups can find it right away.
        task.message = url
        downloadTasks[url] = task
        task.reset()

        return scope
            .launch(Dispatchers.IO + TagExceptionHandler(CoroutineExceptionHandler, path)) { downloadOfflinePackageBody(url, path, task) }
            .also { job ->
                offlineDownloads[task.result] = job
                job.invokeOnCompletion(DownloadCompletion(path))
            }
    }

    /**
     * Lists the tracked tasks that have a non-null result.
     */
    fun getDownloadedPackages(): List<ProgressTask> =
        downloadTasks.values.filter { it.result != null }

    fun hasDownloadedPackage(): Boolean {
        if (downloadTasks.isEmpty()) {
            return false
        }
        return downloadTasks.values.any { it.result != null }
    }

    fun isLanguageDownloaded(lang: String): Boolean {
        if (downloadTasks.isEmpty()) {
            return false
        }
        return downloadTasks.values.any { it.result == lang }
    }

    /**
     * Returns a TranslateTask already tagged with the language, ready to pass to authenticate.
     */
    fun createTranslateTask(lang: String, message: (() -> Unit)? = null): TranslatorListener {
        return TranslateTask(message).also {
            it.setLang(lang)
        }
    }

    suspend fun getPhraseGroups(): List<PhraseGroup> =
        suspendCancellableCoroutine { cont ->
            okHttpClient.newCall(Request.Builder()
                .url("$baseUrl/v1/mt/phrasebooks")
                .get()
                .build())
                .enqueue(PhraseGroupsCallback(cont))
        }

    suspend fun getPhrasebook(id: String, fromLang: String, toLang: String): Result<List<Translate>> =
        suspendCancellableCoroutine { cont ->
            okHttpClient.newCall(Request.Builder()
                .url("$baseUrl/v1/mt/phrasebooks/$id?from_lang=$fromLang&to_lang=$toLang")
                .get()
                .build())
                .enqueue(TranslateCallback(cont, fromLang, toLang))
        }

    /**
     * This hits the same endpoint as getPhrasebook but parses the response through
     * Translate7Callback.
     */
    suspend fun getPhrasebookV7(id: String, fromLang: String, toLang: String): Result<List<Translate7>> =
        suspendCancellableCoroutine { cont ->
            okHttpClient.newCall(Request.Builder()
                .url("$baseUrl/v1/mt/phrasebooks/$id?from_lang=$fromLang&to_lang=$toLang")
                .get()
                .build())
                .enqueue(Translate7Callback(cont, fromLang, toLang))
        }

    private suspend fun simpleDownloadTo(url: String, path: String): String? =
        Ref.ObjectRef<String>().also { downloadToFile(url, path, it) }.element

    private fun modelPath(lang: Any?) =
        File(App2.app.noBackupFilesDir, "com.google.mlkit.translate.models/en_$lang").path

    /**
     * Fetches the offline package of the language into the folder of the on-device translation's model.
     */
    private suspend fun downloadOfflineLangPackage(task: TranslatorListener, lang: String) {
        // The folder must exist before the body opens path/package for writing; join suspends
        // until that job has finished.
        File(modelPath(lang)).mkdirs()
        downloadOfflinePackage("$baseUrl/v1/mt/offline_packages/$lang", modelPath(lang), task).join()
    }

    private fun downloadOfflinePackageBody(url: String, path: String, task: ProgressTask) {
        // A blocking execute, which is acceptable only because the caller runs on Dispatchers.IO.
        val response = downloadClient.newCall(Request.Builder().url(url).get().build()).execute()
        // A failed response is closed before check throws IllegalStateException, so its connection
        // is released.
        if (!response.isSuccessful) response.close()
        check(response.isSuccessful) { "offline package: HTTP ${response.code}" }
        // The body is wrapped in ProgressResponseBody so bytes read while copying are reported as
        // progress for this URL.
        ProgressResponseBody(url, response.body, DownloadProgressListener()).byteStream().use { input ->
            FileOutputStream(File(path, "package")).use { input.copyTo(it) }
        }
        // The installed flag is set only after the whole file has been written, keyed by the
        // task's result as a string.
        AppSettings.setOfflineInstalled(task.result.toString(), true)
    }

    /**
     * However a download ends, its task leaves the list; one that did not finish leaves no file behind.
     */
    private class DownloadCompletion(private val path: String) : (Throwable?) -> Unit {
        override fun invoke(cause: Throwable?) {
            // cause is non-null for both exceptions and cancellation, so either way the whole
            // language folder is removed.
            if (cause != null) File(path).deleteRecursively()
            downloadTasks.values.removeAll { modelPath(it.result) == path }
        }
    }

    fun cancelOfflineDownload(lang: String) {
        // Cancelling triggers DownloadCompletion, which deletes the partial folder and the
        // downloadTasks entry.
        offlineDownloads[lang]?.cancel()
        offlineDownloads.remove(lang)
    }

    fun sign(map: Map<String, String>): String {
        // The secret is decrypted again on every call.
        val key = AesUtil.decryptAes(tsignText, tidText.take(16))
        val sortedMap = map.toSortedMap()
        LogUtils.logDebug("sign before, sortedMap = $sortedMap")
        // Entries are sorted by key in natural string order and joined without URL encoding, then
        // app_secret is appended last; for example, {b=2, a=1} hashes "a=1&b=2&app_secret=<key>".
        val paramList = sortedMap.entries.map { "${it.key}=${it.value}" }.toMutableList()
        paramList.add("app_secret=$key")
        val sign = DeviceInfo.getMD5(paramList.joinToString("&"))
        return sign
    }
}
