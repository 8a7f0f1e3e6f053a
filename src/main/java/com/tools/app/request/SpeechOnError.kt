package com.tools.app.request

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Ends a failed speech request by calling onFinish on the main thread.
 */
suspend fun speechOnError(listener: SynthesisListener) {
    withContext(Dispatchers.Main) {
        listener.onFinish()
    }
}
