package com.tools.app.request

import com.tools.app.common.resumeIfActive
import kotlinx.coroutines.CancellableContinuation
import m6.f_2

private class FailureCallback(private val cont: CancellableContinuation<Any>) : f_2 {
    override fun onFailure(e: Exception) {
        // The exception reaches the suspended caller wrapped in a failed Result.
        cont.resumeIfActive(result = Result.failure(exception = e))
    }
}
