/*
 * Forwards each Callback2 event to the matching optional lambda in the wrapped Callbacks. An unset
 * lambda makes that event a no-op.
 */
package com.tools.app.translate

import java.io.File

/**
 * Adapts [OcrModule.Callbacks] (lambda properties) to the
 * [OcrModule.Callback2] interface.
 */
class OcrCallbackForwarder(private val callbacks: OcrModule.Callbacks) : OcrModule.Callback2 {
    override fun onResult(mode: Boolean) {
        callbacks.onResult?.invoke(mode)
    }

    override fun onFile(path: File) {
        callbacks.onFile?.invoke(path)
    }

    /**
     * Passes all three arguments through unchanged.
     */
    override fun onProgress(current: Int, total: Int, elapsedMs: Float) {
        callbacks.onProgress?.invoke(current, total, elapsedMs)
    }
}
