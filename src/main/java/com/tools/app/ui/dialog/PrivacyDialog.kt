/*
 * Consent dialog that shows the terms and privacy text with two tappable links and reports the
 * user's choice through the callback. Both buttons share one listener that dismisses first and
 * then passes true only for accept. Back presses and outside touches do not close it.
 */
package com.tools.app.ui.dialog

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import androidx.core.content.ContextCompat
import app.binding.PrivacyDialogBinding
import com.bxg.goldtrans.k1.R
import com.tools.app.base.BaseDialog
import com.tools.app.common.isBetaBuild
import com.tools.app.common.showPrivacyPolicy
import com.tools.app.common.showTerms

class PrivacyDialog(context: Context, private val callback: (Boolean) -> Unit) : BaseDialog(context) {
    private val binding = PrivacyDialogBinding.inflate(LayoutInflater.from(context))

    init {
        setContentView(binding.root)
        val onClick = View.OnClickListener {
            dismiss()
            if (it == binding.accept) {
                callback(true)
            } else {
                callback(false)
            }
        }
        binding.reject.setOnClickListener(onClick)
        binding.accept.setOnClickListener(onClick)

        val appName = context.getString(R.string.app_name)
        val builder = SpannableStringBuilder(context.getString(R.string.splash_privacy_step1_1, appName))
        // start marks where the second string begins, and the span offsets below count from it, so
        // they depend on that string's exact characters; start + 1 to start + 5 covers four
        // characters because the end is exclusive.
        val start = builder.length
        builder.append(context.getString(R.string.splash_privacy_step1_2))
        // 用户服务协议
        builder.setSpan(AgreementSpan(context, this), start + 1, start + 5, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        // 隐私政策
        builder.setSpan(PolicySpan(context, this), start + 8, start + 12, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        // 剩余文案
        builder.append(context.getString(R.string.splash_privacy_step1_3))
        binding.content.text = builder
        // LinkMovementMethod routes taps to the ClickableSpans; without it the links would be
        // colored but not clickable.
        binding.content.movementMethod = LinkMovementMethod.getInstance()

        // The camera and audio permission sections are visible only in beta builds.
        listOf(binding.cameraTitle, binding.cameraDesc, binding.audioTitle, binding.audioDesc).forEach {
            it.visibility = if (isBetaBuild) View.VISIBLE else View.GONE
        }

        window?.run {
            setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
            setBackgroundDrawable(ColorDrawable())
        }
        setCancelable(false)
        setCanceledOnTouchOutside(false)
    }

    /**
     * Opens the terms page when its link is tapped and draws the link in the primary color;
     * calling super first keeps the default link styling, such as the underline.
     */
    private class AgreementSpan(private val context: Context, private val dialog: PrivacyDialog) : ClickableSpan() {
        override fun onClick(widget: View) {
            showTerms(context)
        }

        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            ds.color = ContextCompat.getColor(dialog.context, R.color.colorPrimary)
        }
    }

    /**
     * Same as AgreementSpan, but opens the privacy policy instead.
     */
    private class PolicySpan(private val context: Context, private val dialog: PrivacyDialog) : ClickableSpan() {
        override fun onClick(widget: View) {
            showPrivacyPolicy(context)
        }

        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            ds.color = ContextCompat.getColor(dialog.context, R.color.colorPrimary)
        }
    }
}
