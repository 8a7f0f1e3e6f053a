package com.tools.app.ui

import com.tools.app.request.ApiTranslator
import com.tools.app.request.BaseTranslator

/** The translator's jobs and caches let go when a screen closes. */
fun BaseTranslator.release() = reset()

/** The translator's running requests stopped. */
fun BaseTranslator.cancel() = cancelAll()

val ApiTranslator.instance get() = ApiTranslator

/** The offline packages being fetched, the download listener of a language, and the download state. */
val ApiTranslator.downloadedPackages get() = getDownloadedPackages()

fun ApiTranslator.createDownloadListener(lang: String) = createTranslateTask(lang)

fun ApiTranslator.getDownloadListener(lang: String) = createTranslateTask(lang)

fun ApiTranslator.isDownloading(lang: String) = isLanguageDownloaded(lang)

fun ApiTranslator.isAnyDownloading() = hasDownloadedPackage()
