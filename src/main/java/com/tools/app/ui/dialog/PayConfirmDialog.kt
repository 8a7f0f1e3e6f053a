/*
 * Presents a bottom sheet asking the user to confirm a purchase, wiring its close, terms and pay
 * controls while the binding property is initialized. Tapping pay dismisses the sheet and then
 * runs the caller's payClick callback, so the callback always runs after the dialog is gone.
 */
package com.tools.app.ui.dialog

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.text.style.ClickableSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import app.binding.PayDialogBinding
import com.bxg.goldtrans.k1.R
import com.tools.app.base.BaseDialog
import com.tools.app.common.showVipTerms
import com.blankj.utilcode.util.SpanUtils

class PayConfirmDialog(
    context: Context,
    private val payClick: () -> Unit
) : BaseDialog(context) {
    private val binding =
        PayDialogBinding.inflate(LayoutInflater.from(context)).also { binding ->
            setContentView(binding.root)

            applyNavigationBarPadding(binding.root)

            binding.closeButton.setOnClickListener {
                dismiss()
            }

            // SpanUtils applies setClickSpan to the last appended segment, so only the terms text
            // is clickable and opens the VIP terms.
            binding.termsText.text =
                SpanUtils.with(binding.termsText)
                    .append(context.getString(R.string.vip_check_tip_agree))
                    .append(context.getString(R.string.vip_terms))
                    .setClickSpan(
                        object : ClickableSpan() {
                            override fun onClick(widget: View) {
                                showVipTerms(context)
                            }
                        },
                    )
                    .create()
            binding.payButton.setOnClickListener {

                dismiss()
                payClick.invoke()
            }
            // Back can cancel the sheet, but touches outside it do not.
            setCancelable(true)
            setCanceledOnTouchOutside(false)
            window?.apply {
                // This flag is needed for setNavigationBarColor to take effect.
                addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                setNavigationBarColor(Color.WHITE)
                setWindowAnimations(R.style.BottomDialogAnimation)
                setBackgroundDrawable(ColorDrawable())
                val lp = attributes
                // Full width, content height, pinned to the bottom edge.
                lp.width = WindowManager.LayoutParams.MATCH_PARENT
                lp.height = WindowManager.LayoutParams.WRAP_CONTENT
                lp.gravity = Gravity.BOTTOM
                attributes = lp
            }
        }
}
