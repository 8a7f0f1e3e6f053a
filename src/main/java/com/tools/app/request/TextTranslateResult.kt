/*
 * Pairs a source text with its translation; both default to empty strings.
 */
package com.tools.app.request

data class TextTranslateResult(
        val source: String = "",
        val target: String = ""
)
