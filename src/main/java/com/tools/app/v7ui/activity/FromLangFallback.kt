/*
 * Callable retry that reruns the fragment's text translation with the captured text and language
 * pair.
 */
package com.tools.app.v7ui.activity

internal class FromLangFallback(
    private val fragment: MainFragment7,
    private val text: String,
    private val fromLang: String,
    private val toLang: String
) : () -> Unit {
    override fun invoke() {
        fragment.translateText(text, fromLang, toLang)
    }
}
