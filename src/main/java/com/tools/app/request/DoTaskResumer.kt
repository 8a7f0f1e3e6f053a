/*
 * Resumes a suspended coroutine, if it is still active, with the callback's value as a successful
 * Result.
 */
package com.tools.app.request

import com.tools.app.common.resumeIfActive
import kotlinx.coroutines.CancellableContinuation

internal class DoTaskResumer(val cont: CancellableContinuation<Any>) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        cont.resumeIfActive(value = Result.success(value = p1))
    }
}
