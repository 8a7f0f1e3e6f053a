/*
 * Hands a finished DocumentTranslateRequest straight to the listener's onResult callback.
 */
package com.tools.app.request

internal fun deliverPicResult(listener: TranslateListener, result: DocumentTranslateRequest) {
    listener.onResult(result)
}
