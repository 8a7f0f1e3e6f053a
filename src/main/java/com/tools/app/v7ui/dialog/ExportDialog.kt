/*
 * Presents a bottom sheet with two actions: an upload button that runs the caller's callback, and
 * a link that logs a "doc_other" event and opens the export explanation screen. The window setup
 * matches the download sheet: full width, wrapped height, bottom gravity and a slide animation
 * style.
 */
package com.tools.app.v7ui.dialog

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import app.binding.DialogUploadDocBinding
import com.bxg.goldtrans.k1.R
import com.`fun`.report.sdk.FunReportSdk
import com.tools.app.base.BaseDialog
import com.tools.app.ui.ExportExplainActivity

class ExportDialog(private val context: Context, private val upload: () -> Unit) :
    BaseDialog(context) {

    private val binding = DialogUploadDocBinding.inflate(LayoutInflater.from(context))

    init {
        setContentView(binding.root)

        binding.moreContent.setOnClickListener(::onExplainClick)
        binding.upload.setOnClickListener(::onUploadClick)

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

    /**
     * Unlike the explanation link, this leaves the dialog open, so closing it after an upload is
     * left to the callback.
     */
    private fun onUploadClick(view: View) {
        upload()
    }

    private fun onExplainClick(view: View) {
        FunReportSdk.getInstance().reportEvent("doc_other")
        context.startActivity(Intent(context, ExportExplainActivity::class.java))
        dismiss()
    }
}
