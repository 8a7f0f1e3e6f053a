/*
 * Adapts a TranslateListener to a suspended coroutine: onResult resumes with the request and
 * onFinish with null, and the isActive checks keep a cancelled or already-resumed continuation
 * from being resumed twice.
 */
package com.tools.app.v7ui.activity

import com.tools.app.request.DocumentTranslateRequest
import com.tools.app.request.TranslateListener
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

class ContinuationCallback(val continuation: CancellableContinuation<DocumentTranslateRequest?>) :
    TranslateListener {
    override fun onFinish() {
        if (continuation.isActive) {
            continuation.resume(null)
        }
    }

    override fun onResult(result: DocumentTranslateRequest) {
        if (continuation.isActive) {
            continuation.resume(result)
        }
    }

}
