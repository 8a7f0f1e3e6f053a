/*
 * Wraps an offline translation result as a one-item sentence list for RecognitionListener, keeping
 * the original input beside the translated text.
 */
package com.tools.app.request

internal class OfflineTranslateCallback(
    private val listener: RecognitionListener,
    private val fromLang: String,
    private val toLang: String,
    private val input: String
) : (String) -> Unit {
    override fun invoke(result: String) {
        listener.onSentences(fromLang, toLang, listOf(TextTranslateResult(input, result)))
    }
}
