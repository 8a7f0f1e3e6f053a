/*
 * Centered dialog that shows a phone number and, on confirm, hands it to the system dialer; the
 * close button only dismisses.
 */
package com.tools.app.ui.dialog

import android.content.Context
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.view.Gravity
import android.view.LayoutInflater
import android.view.WindowManager
import app.binding.DialogCustomerPhoneBinding
import com.tools.app.base.BaseDialog
import com.tools.app.common.setRoundCorners

class CallPhoneDialog(context: Context, phone: String) : BaseDialog(context) {
    private val binding = DialogCustomerPhoneBinding.inflate(LayoutInflater.from(context))

    init {
        setContentView(binding.root)
        binding.root.setRoundCorners(10f)
        binding.close.setOnClickListener { dismiss() }
        binding.phone.text = phone
        binding.okButton.setOnClickListener { onDialClick(phone, context) }

        window?.run {
            setBackgroundDrawable(ColorDrawable())
            attributes = attributes.apply {
                // The width comes from the width value defined on BaseDialog, and the height wraps
                // the content.
                width = this@CallPhoneDialog.width
                height = WindowManager.LayoutParams.WRAP_CONTENT
                gravity = Gravity.CENTER
            }
        }
    }

    /**
     * ACTION_DIAL only prefills the number in the dialer and does not place the call; NEW_TASK
     * lets a non-activity context start it. runCatching drops any failure, such as no app handling
     * tel: URIs, and the dialog stays open either way.
     */
    private fun onDialClick(phone: String, context: Context) {
        runCatching {
            val intent = Intent(Intent.ACTION_DIAL).apply {
                data = Uri.parse("tel:$phone")
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }
}
