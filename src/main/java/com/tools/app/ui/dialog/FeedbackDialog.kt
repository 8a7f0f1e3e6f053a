/*
 * Bottom panel that collects feedback text and optional contact details and sends both through the
 * report SDK.
 */
package com.tools.app.ui.dialog

import android.content.Context
import android.view.View
import app.binding.FeedbackBinding2
import com.bxg.goldtrans.k1.R
import com.`fun`.report.sdk.FunReportSdk
import com.tools.app.App
import com.tools.app.common.getScreenHeight
import kotlin.math.roundToInt
import com.tools.app.common.showToastById

class FeedbackDialog(context: Context) : BasePanelDialog(context) {
    /**
     * Set in createContentView, which the base class calls before bindContent, so bindContent
     * finds it non-null.
     */
    private var binding: FeedbackBinding2? = null

    private fun onSubmitClick(binding: FeedbackBinding2, view: View) {
        val content = binding.contentInput.text.toString().trim()
        if (content.isEmpty()) {
            showToastById(R.string.plz_input_feedback_text)
            return
        }
        val contact = binding.contactInput.text.toString().trim()
        // The feedback is sent as a payment report named feedback with amount 0.0 in CNY; the text
        // rides in the extra map, and contact may be an empty string.
        FunReportSdk.getInstance().reportPayment("feedback", 0.0, FunReportSdk.PaymentCurrency.CNY, mapOf("content" to content, "contact" to contact))
        showToastById(R.string.feedback_suc)
        dismiss()
    }

    override fun createContentView(): View {
        val binding = FeedbackBinding2.inflate(layoutInflater)
        this.binding = binding
        return binding.root
    }

    override fun bindContent() {
        binding?.let {
            val app = App.instance
            it.tip.text = app.getString(R.string.feedback_tip, app.getString(R.string.app_name))
            it.submit.setOnClickListener { view -> onSubmitClick(it, view) }
        }
    }

    override fun getPanelHeight(): Int {
        // 95% of the screen height, rounded: a 2000px screen gives a 1900px panel.
        return (getScreenHeight(App.instance) * 0.95).roundToInt()
    }
}
