/*
 * Runs the listener's onFinish on the main thread from any coroutine.
 */
package com.tools.app.request

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun reportPicError(listener: TranslateListener) {
    withContext(Dispatchers.Main) { listener.onFinish() }
}
