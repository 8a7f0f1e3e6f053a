/*
 * Forwards the language pair and the sentence results unchanged to the listener's onSentences.
 */
package com.tools.app.request

internal suspend fun translateSentences(listener: RecognitionListener,
    fromLang: String, toLang: String, textResult: List<TextTranslateResult>) {
    listener.onSentences(fromLang, toLang, textResult)
}
