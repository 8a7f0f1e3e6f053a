/*
 * Forwards a start notification by calling the listener's onStart.
 */
package com.tools.app.request

fun notifyStart(listener: RecognitionListener) {
    listener.onStart()
}
