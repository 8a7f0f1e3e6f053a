/*
 * Serves as the coroutine exception handler for text-to-voice work: an uncaught failure reports a
 * null synthesis result to the listener and then logs the full stack trace, so callers still get a
 * finish callback when synthesis throws.
 */
package com.tools.app.request

import com.tools.app.utils.LogUtils
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

internal class TextToVoiceExceptionHandler(
    key: CoroutineExceptionHandler.Key,
    private val listener: SynthesizeFinishListener
) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        listener.onSynthesizeFinish(null)
        LogUtils.logInfo("textToVoice fail. ${exception.stackTraceToString()}")
    }
}
