package com.tools.app.request

/**
 * 百度翻译
 *
 */
private fun speechTranslateError(cb: SpeechTranslateListener) {
    cb.onError()
}
