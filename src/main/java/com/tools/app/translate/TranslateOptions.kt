/*
 * Describes two capture modes by index: their labels, 0 as the default index, and 1 as multi mode.
 */
package com.tools.app.translate

import com.bxg.goldtrans.k1.R

open class   TranslateOptions( tag: String) : TagHolder(tag) {

    private val modes = listOf("TRANSLATE","TRANSLATE")

    open fun getCaptureModeLabels(): List<Int>? = listOf(
        R.string.capture_mode_single,
        R.string.capture_mode_multi
    )


    open fun getDefaultMode(): Int = 0

    open fun isMultiMode(modeIndex: Int): Boolean = modeIndex == 1

    /**
     * Throws for any index outside 0..1.
     */
    open fun getModeName(modeIndex: Int): String = modes[modeIndex]
}
