/*
 * Turns a Boolean recognition callback into the result of a suspended coroutine: failure resumes
 * it with null, success with the module's selected images.
 */
package com.tools.app.translate

import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

class RecognizeCallback(
    private val continuation: CancellableContinuation<List<String>?>,
    private val module: OcrModule,
) : (Boolean) -> Unit {

    /**
     * Must be invoked only once, because resuming the same continuation twice throws
     * IllegalStateException.
     */
    override fun invoke(result: Boolean) {
        if (!result) {
            continuation.resume(null)
        } else {
            continuation.resume(module.getSelectedImages())
        }
    }
}
