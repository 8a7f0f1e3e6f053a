/*
 * Builds a centered message dialog through chained setters that each return the same instance.
 * setTitle and setContent fill in text, and setButton labels, styles and wires the confirm button.
 * Both the cancel button and the confirm button end by dismissing the dialog; the confirm button
 * first runs any listener given to setButton.
 */
package com.tools.app.v7ui.dialog

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import app.binding.DialogCommonBinding
import com.bxg.goldtrans.k1.R
import com.tools.app.base.BaseDialog
import com.tools.app.common.setRoundCorners

class MessageDialog(private val context: Context) : BaseDialog(context) {

    private val binding = DialogCommonBinding.inflate(LayoutInflater.from(context))

    init {
        setContentView(binding.root)
        binding.root.setRoundCorners(10f)

        binding.cancel.setOnClickListener(::onDismissClick)

        window?.apply {
            setBackgroundDrawable(ColorDrawable())
            setGravity(Gravity.CENTER)
            // The width comes from the width property inherited from BaseDialog, while the height
            // wraps the content.
            setLayout(this@MessageDialog.width, WindowManager.LayoutParams.WRAP_CONTENT)
        }
    }

    fun setTitle(title: String): MessageDialog {
        binding.title.text = title
        return this
    }

    fun setContent(content: String): MessageDialog {
        binding.content.text = content
        return this
    }

    fun setButton(
        buttonText: String,
        buttonStyle: Int = 0,
        buttonClick: View.OnClickListener? = null
    ): MessageDialog {
        binding.confirm.text = buttonText
        // Style 0 gives colored text on the first confirm background, and style 1 gives white text
        // on the second. Any other value leaves the text color and background as the layout set
        // them.
        when (buttonStyle) {
            0 -> {
                binding.confirm.setTextColor(context.resources.getColor(R.color.F1174FF))
                binding.confirm.background = context.resources.getDrawable(R.drawable.dialog_confirm_bg_v7)
            }
            1 -> {
                binding.confirm.setTextColor(context.resources.getColor(R.color.white))
                binding.confirm.background = context.resources.getDrawable(R.drawable.dialog_confirm_bg_2_v7)
            }
        }
        binding.confirm.setOnClickListener { view -> onButtonClick(buttonClick, view) }
        return this
    }

    private fun onButtonClick(buttonClick: View.OnClickListener?, view: View) {
        buttonClick?.onClick(view)
        dismiss()
    }

    private fun onDismissClick(view: View) {
        dismiss()
    }


}
