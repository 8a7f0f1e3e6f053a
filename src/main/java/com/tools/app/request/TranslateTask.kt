package com.tools.app.request

import android.os.Handler
import android.os.Looper

/**
 * An offline package download as the screens follow it: its result is the language, and [onChange] runs on the
 * main thread when the download starts, fails or ends (the screens poll its progress).
 */
class TranslateTask(private val onChange: (() -> Unit)?) : TranslatorListener() {
    private val handler = Handler(Looper.getMainLooper())

    fun setLang(lang: String) {
        result = lang
    }

    private fun notifyChange() {
        handler.post { onChange?.invoke() }
    }

    override fun reset() = notifyChange()

    override fun start() = notifyChange()

    override fun cancel() {}

    override fun release() = notifyChange()
}
