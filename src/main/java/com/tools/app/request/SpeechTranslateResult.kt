/*
 * Carries a speech translation's source text, its translated text and an optional path to target
 * speech audio.
 */
package com.tools.app.request

data class SpeechTranslateResult(
        val source: String = "",
        val target: String = "",
        val targetTTSPath: String? = ""
)
