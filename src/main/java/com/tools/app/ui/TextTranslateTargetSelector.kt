/*
 * Selects the target text of a text translation result as a CharSequence.
 */
package com.tools.app.ui

import com.tools.app.request.TextTranslateResult

internal object TextTranslateTargetSelector : (TextTranslateResult) -> CharSequence {

    override fun invoke(item: TextTranslateResult): CharSequence {
        return item.target
    }
}
