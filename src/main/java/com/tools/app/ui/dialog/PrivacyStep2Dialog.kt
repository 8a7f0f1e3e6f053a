package com.tools.app.ui.dialog

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import app.binding.PrivacyDialogBinding
import com.bxg.goldtrans.k1.R
import com.tools.app.base.BaseDialog

/**
 * The second consent step, shown after the first privacy dialog is declined. The callback gets true
 * from the accept button (the first dialog comes back) and false from the other one.
 */
class PrivacyStep2Dialog(context: Context, private val callback: (Boolean) -> Unit) : BaseDialog(context) {
    private val binding = PrivacyDialogBinding.inflate(LayoutInflater.from(context))

    init {
        setContentView(binding.root)
        binding.title.setText(R.string.splash_privacy_step2_title)
        binding.content.text = context.getString(R.string.splash_privacy_step2_content, context.getString(R.string.app_name))
        binding.permissions.visibility = View.GONE
        binding.accept.setText(R.string.splash_privacy_step2_accept)
        binding.reject.setText(R.string.splash_privacy_step2_reject)
        binding.accept.setOnClickListener {
            dismiss()
            callback(true)
        }
        binding.reject.setOnClickListener {
            dismiss()
            callback(false)
        }
        window?.run {
            setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
            setBackgroundDrawable(ColorDrawable())
        }
        setCancelable(false)
        setCanceledOnTouchOutside(false)
    }
}
