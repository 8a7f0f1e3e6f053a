/*
 * Shows a full-width sheet anchored to the bottom of the screen with a single download button.
 * Tapping that button runs the download callback supplied by the caller and then closes the sheet.
 */
package com.tools.app.v7ui.dialog

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import app.binding.UnsupportDialogBinding
import com.bxg.goldtrans.k1.R
import com.tools.app.base.BaseDialog

class DownloadDialog(private val context: Context, private val download: () -> Unit) : BaseDialog(context) {

    private val binding = UnsupportDialogBinding.inflate(LayoutInflater.from(context))

    init {
        setContentView(binding.root)

        binding.download.setOnClickListener(::onDownloadClick)

        // The empty ColorDrawable replaces the default dialog frame. MATCH_PARENT width with
        // BOTTOM gravity makes the dialog span the screen edge to edge along the bottom.
        window?.apply {
            navigationBarColor = Color.TRANSPARENT
            setBackgroundDrawable(ColorDrawable())
            setWindowAnimations(R.style.BottomInAndOutStyle)
            attributes = attributes.apply {
                width = WindowManager.LayoutParams.MATCH_PARENT
                height = WindowManager.LayoutParams.WRAP_CONTENT
                gravity = Gravity.BOTTOM
            }
        }
    }

    private fun onDownloadClick(view: View) {
        download()
        dismiss()
    }


}
