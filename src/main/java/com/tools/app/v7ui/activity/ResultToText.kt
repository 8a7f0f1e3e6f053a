/*
 * Maps a text translation result to its target text, so results can be joined into one string.
 */
package com.tools.app.v7ui.activity

import com.tools.app.request.TextTranslateResult

internal object ResultToText : (TextTranslateResult) -> CharSequence {
    override fun invoke(it: TextTranslateResult): CharSequence {
        return it.target
    }
}
