/*
 * Resumes a waiting coroutine, if it is still active, with a failed Result carrying the exception
 * that a Play services task reported.
 */
package com.tools.app.request

import com.tools.app.common.resumeIfActive
import kotlinx.coroutines.CancellableContinuation
import com.google.android.gms.tasks.OnFailureListener

internal class FailureCallback(private val cont: CancellableContinuation<Any>) : OnFailureListener {
    override fun onFailure(e: Exception) {
        cont.resumeIfActive(value = Result.failure<Any?>(exception = e))
    }
}
