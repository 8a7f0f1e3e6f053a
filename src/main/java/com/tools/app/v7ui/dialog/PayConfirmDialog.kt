/*
 * Asks the user to confirm a purchase in a cancelable bottom sheet whose agreement text links to
 * the VIP terms. Tapping the pay button closes the sheet first and then runs the payClick
 * callback, so the callback runs with the dialog already dismissed.
 */
package com.tools.app.v7ui.dialog

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.text.style.ClickableSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import app.binding.AgreeDialogBinding
import com.bxg.goldtrans.k1.R
import com.tools.app.base.BaseDialog
import com.tools.app.common.showVipTerms
import com.blankj.utilcode.util.SpanUtils

class PayConfirmDialog(
    context: Context,
    private val payClick: () -> Unit
) : BaseDialog(context) {

    private val binding = AgreeDialogBinding.inflate(LayoutInflater.from(context))

    init {
        setContentView(binding.root)
        // SpanUtils applies setClickSpan to the most recently appended text, so only the terms
        // string is clickable, not the agreement prefix.
        binding.agreeText.text = SpanUtils.with(binding.agreeText)
            .append(context.getString(R.string.vip_check_tip_agree))
            .append(context.getString(R.string.vip_terms))
            .setClickSpan(TermsClickSpan(context))
            .create()
        binding.payButton.setOnClickListener(::onPayClick)

        setCancelable(true)
        setCanceledOnTouchOutside(true)

        window?.apply {
            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            navigationBarColor = Color.WHITE
            setWindowAnimations(R.style.BottomDialogAnimation)
            setBackgroundDrawable(ColorDrawable())
            attributes = attributes.apply {
                width = WindowManager.LayoutParams.MATCH_PARENT
                height = WindowManager.LayoutParams.WRAP_CONTENT
                gravity = Gravity.BOTTOM
            }
        }
    }

    /**
     * Keeps its own reference to the context so that a tap on the terms text can open them through
     * showVipTerms.
     */
    class TermsClickSpan(private val context: Context) : ClickableSpan() {
        override fun onClick(widget: View) {
            showVipTerms(context)
        }
    }

    private fun onPayClick(view: View) {
        dismiss()
        payClick()
    }
}
