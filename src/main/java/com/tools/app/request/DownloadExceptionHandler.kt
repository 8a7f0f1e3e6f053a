/*
 * Handles a failed coroutine by logging the error, calling start on its listener and then
 * resetting the listener's task state.
 */
package com.tools.app.request

import com.tools.app.utils.LogUtils
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class DownloadExceptionHandler(
    key: CoroutineExceptionHandler.Key,
    private val listener: TranslatorListener
) :
    AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        LogUtils.logDebug("downloadOfflineLangPackage $exception ")
        val exact = listener
        exact.start()
        // Tasks are keyed by the listener's message, so this drops the task from
        // ApiTranslator.downloadTasks before its progress and checked flag are cleared.
        ApiTranslator.downloadTasks.remove(exact.message)
        exact.progress = 0f
        exact.checked = null
    }
}
