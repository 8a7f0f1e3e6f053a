/*
 * Shows a dialog displaying a phone number whose OK button opens the system dialer with that
 * number filled in, while the close icon dismisses it. All setup happens in init, so the dialog is
 * ready to show once it is constructed.
 */
package com.tools.app.v7ui.dialog

import android.content.Context
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.view.Gravity
import android.view.LayoutInflater
import android.view.WindowManager
import app.binding.DialogPhoneBinding
import com.tools.app.base.BaseDialog
import com.tools.app.common.setRoundCorners

class CallDialog(context: Context, phone: String) : BaseDialog(context) {

    private val binding = DialogPhoneBinding.inflate(LayoutInflater.from(context))

    init {
        setContentView(binding.root)

        binding.viewContainer.setRoundCorners(10f)

        binding.closeIcon.setOnClickListener {
            dismiss()
        }

        binding.phoneText.text = phone


        binding.okButton.setOnClickListener {
            // runCatching swallows any exception from startActivity, such as when no app handles
            // ACTION_DIAL, so the tap then does nothing.
            runCatching {
                val intent = Intent(Intent.ACTION_DIAL)
                // ACTION_DIAL with a tel: URI fills in the number without placing the call.
                intent.data = Uri.parse("tel:$phone")
                // NEW_TASK lets the start succeed when context is not an Activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                context.startActivity(intent)
            }
        }

        window?.let {
            // A ColorDrawable with no color is transparent, so only the rounded container is
            // visible.
            it.setBackgroundDrawable(ColorDrawable())
            val lp = it.attributes
            lp.width = this.width
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT
            lp.gravity = Gravity.CENTER
            it.attributes = lp
        }

    }
}
