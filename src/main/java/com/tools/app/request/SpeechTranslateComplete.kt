package com.tools.app.request

/**
 * 百度翻译
 *
 */
private fun speechTranslateComplete(
    cb: SpeechTranslateListener,
    sourceText: String,
    targetText: String,
    targetTtsPath: String?
) {
    cb.onSuccess(SpeechTranslateResult(sourceText, targetText, targetTtsPath))
}
