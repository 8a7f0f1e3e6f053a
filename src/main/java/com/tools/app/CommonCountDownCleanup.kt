/*
 * Completion callback that tells onFinish whether the run ended by cancellation, then drops the
 * owner's job entry.
 */
package com.tools.app

import androidx.lifecycle.LifecycleOwner
import java.util.concurrent.CancellationException

internal class CommonCountDownCleanup(
    private val onFinish: (Boolean) -> Unit,
    private val lifecycleOwner: LifecycleOwner,
) : (Throwable?) -> Unit {

    override fun invoke(e: Throwable?) {
        // A null error, as on normal completion, reports false.
        onFinish(e is CancellationException)
        CountDownManager.jobs[lifecycleOwner] = null
        CountDownManager.jobs.remove(lifecycleOwner)
    }

}
