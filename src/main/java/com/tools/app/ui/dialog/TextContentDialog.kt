/*
 * Shows a given string in a tall panel, filling the layout's input field when content is bound and
 * clearing its focus.
 */
package com.tools.app.ui.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import app.binding.LayoutTextShowBinding
import com.tools.app.App
import com.tools.app.common.getScreenHeight
import kotlin.math.roundToInt

class TextContentDialog(
    context: Context,
    private val content: String
) : BasePanelDialog(context) {
    private var binding: LayoutTextShowBinding? = null

    override fun createContentView(): View {
        binding = LayoutTextShowBinding.inflate(LayoutInflater.from(context))
        return binding!!.root
    }

    override fun bindContent() {
        binding?.apply {
            input.setText(this@TextContentDialog.content)
            input.clearFocus()
        }
    }

    override fun getPanelHeight(): Int {
        // Panel height is 90% of the screen height, rounded; a 2400-pixel screen gives 2160.
        return (getScreenHeight(App.instance) * 0.9).roundToInt()
    }

}
