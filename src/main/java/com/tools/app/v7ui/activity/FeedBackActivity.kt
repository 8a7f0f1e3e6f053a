/*
 * Collects user feedback text and an optional contact, then sends both through the report SDK's
 * payment call and closes the screen. The close button and a successful submit both end the
 * activity, while empty feedback only shows a toast.
 */
package com.tools.app.v7ui.activity

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import app.binding.FeedbackBinding
import com.bxg.goldtrans.k1.R
import com.`fun`.report.sdk.FunReportSdk
import com.tools.app.App
import com.tools.app.base.BaseActivity
import com.tools.app.common.showToastById

class FeedBackActivity : BaseActivity() {
    // The binding's static inflate method is looked up reflectively by its name "inflate"
    private val binding: FeedbackBinding by lazy {
        FeedbackBinding::class.java.getMethod("inflate", LayoutInflater::class.java)
            .invoke(null, layoutInflater) as FeedbackBinding
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // First access to binding here runs the lazy reflective inflate, so the views exist before
        // setupViews wires them.
        setContentView(binding.root)
        setupViews()
    }

    private fun setupViews() {
        binding.feedbackClose.setOnClickListener(::onBackClick)

        binding.tipText.text = App.instance.getString(
            R.string.feedback_tips,
            App.instance.getString(com.mobile.auth.R.string.app_name),
        )
        binding.submitButton.setOnClickListener(::onSubmitClick)
    }

    private fun onSubmitClick(view: View) {
        val feedbackText = binding.contentInput.text.toString().trim()
        // Input of only spaces trims to empty, so nothing is reported and the screen stays open.
        if (feedbackText.isEmpty()) {
            showToastById(R.string.plz_input_feedback_text)
            return
        }
        val contact = binding.contactInput.text.toString().trim()
        // Feedback goes out as a payment event named feedback with amount 0.0, and the contact may
        // be an empty string.
        FunReportSdk.getInstance().reportPayment(
            "feedback",
            0.0,
            FunReportSdk.PaymentCurrency.CNY,
            mapOf("content" to feedbackText, "contact" to contact)
        )
        showToastById(R.string.feedback_suc)
        finish()
    }

    private fun onBackClick(view: View) {
        finish()
    }

    override fun isTransparentStatusBar(): Boolean {
        return true
    }

}
