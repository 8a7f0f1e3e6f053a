/*
 * Passes completion to the listener on the caller's thread, without switching dispatcher.
 */
package com.tools.app.request

fun notifyFinish(listener: SynthesisListener) {
    listener.onFinish()
}
