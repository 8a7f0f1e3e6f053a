/*
 * Serves as a coroutine exception handler that ignores the thrown exception and its context and
 * passes only the tag it was built with to FileUtils2.handleError.
 */
package com.tools.app.request

import com.tools.app.utils.FileUtils2
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class TagExceptionHandler(key: CoroutineExceptionHandler.Key, private val tag: String) :
    AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        FileUtils2.handleError(tag = tag)
    }
}
