/*
 * Signals the listener that recognition has started by calling its onStart.
 */
package com.tools.app.request

internal suspend fun translateStart(listener: RecognitionListener) {
    listener.onStart()
}
