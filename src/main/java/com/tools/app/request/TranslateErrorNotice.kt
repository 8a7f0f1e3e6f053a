/*
 * Reports a failure only by telling the listener it has finished; no error details are passed.
 */
package com.tools.app.request

internal suspend fun translateErrorNotice(listener: RecognitionListener) {
    listener.onFinish()
}
