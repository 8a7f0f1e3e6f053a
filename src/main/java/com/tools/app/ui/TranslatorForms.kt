package com.tools.app.ui

import com.tools.app.request.ApiTranslator
import com.tools.app.request.BaseTranslator
import com.tools.app.request.SpeechTranslateResult
import com.tools.app.request.TranslatorListener

/** The translator's jobs and caches let go when a screen closes. */
fun BaseTranslator.release() = reset()

/** The translator's running requests stopped. */
fun BaseTranslator.cancel() = cancelAll()

val ApiTranslator.instance get() = ApiTranslator

/** The offline packages being fetched, the download listener of a language, and the download state. */
val ApiTranslator.downloadedPackages get() = getDownloadedPackages()

fun ApiTranslator.createDownloadListener(lang: String) = createTranslateTask(lang)

fun ApiTranslator.getDownloadListener(lang: String) = createTranslateTask(lang)

fun ApiTranslator.createDownloadCallback(lang: String) = createTranslateTask(lang)

fun ApiTranslator.createAuthCallback(lang: String) = createTranslateTask(lang)

fun ApiTranslator.getDownloadOptions(lang: String) = createTranslateTask(lang)

fun ApiTranslator.isDownloading(lang: String) = isLanguageDownloaded(lang)

fun ApiTranslator.isAnyDownloading() = hasDownloadedPackage()

/** A language's offline package fetched (the translator's authenticate). */
fun BaseTranslator.downloadLanguage(lang: String, listener: TranslatorListener) = authenticate(lang, listener)

fun BaseTranslator.downloadLang(lang: String, listener: TranslatorListener) = authenticate(lang, listener)

val SpeechTranslateResult.targetTtsPath get() = targetTTSPath

/** Whether a language's offline model is in place. */
suspend fun BaseTranslator.isLangDownloaded(lang: String) = verify(lang)
