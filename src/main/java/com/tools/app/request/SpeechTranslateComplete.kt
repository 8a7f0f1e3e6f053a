/*
 * Bundles source text, translation and optional speech path into one result for the listener.
 */
package com.tools.app.request

/**
 * 百度翻译
 *
 */
internal fun speechTranslateComplete(
    cb: SynthesisListener,
    sourceText: String,
    targetText: String,
    targetTtsPath: String?
) {
    cb.onSynthesis(SpeechTranslateResult(sourceText, targetText, targetTtsPath))
}
