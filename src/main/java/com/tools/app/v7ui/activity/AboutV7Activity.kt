package com.tools.app.v7ui.activity

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import app.binding.AboutBinding2
import com.bxg.goldtrans.k1.R
import com.tools.app.base.BaseActivity
import com.tools.app.common.AppSettings
import com.tools.app.common.showPrivacyPolicy
import com.tools.app.common.showTerms
import com.tools.app.common.showToastAsync

class AboutV7Activity : BaseActivity() {
    // The binding's static inflate method is looked up reflectively
    private val binding: AboutBinding2 by lazy {
        AboutBinding2::class.java.getMethod("inflate", LayoutInflater::class.java)
            .invoke(null, layoutInflater) as AboutBinding2
    }
    /**
     * Number of taps in the current run; it resets after the unlock or after a gap longer than 500
     * ms.
     */
    private var clickCount = 0
    private var lastClickTime = 0L

    private fun onBackClick(v: View) = finish()

    private fun handleFeedbackClick(view: View) {
        showTerms(this)
    }

    private fun handleSupportClick(v: View) {
        showPrivacyPolicy(this)
    }


    private fun handleSecretClick(v: View) {
        // A gap over 500 ms starts a new run. For example, taps at 0, 300, 700 and 1000 ms count 1
        // to 4 and unlock, while a tap 600 ms after the previous one restarts the count at 1.
        if (System.currentTimeMillis() - lastClickTime > 500) clickCount = 0
        lastClickTime = System.currentTimeMillis()
        clickCount++

        if (clickCount >= 4) {
            // Resetting lets the next four quick taps trigger the unlock again.
            clickCount = 0
            AppSettings.canScreenShot = true

            showToastAsync(
                getString(R.string.welcome_to_use, getString(com.mobile.auth.R.string.app_name))
            )
        }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)


        binding.run {
            closeButton.setOnClickListener { onBackClick(it) }
            appVersion.text = "V1.0.2"

            // Setup click listeners
            userAgreement.setOnClickListener { handleFeedbackClick(it) }
            privacy.setOnClickListener { handleSupportClick(it) }
            logo.setOnClickListener { handleSecretClick(it) }

            val number = getString(R.string.license_number)
            // An empty license_number leaves the license text blank instead of formatting it into
            // the license string.
            license.text = if (number.isNotEmpty()) {
                getString(R.string.license, getString(R.string.license_number))
            } else ""

            copyright.visibility = if (getString(R.string.copyright).isNotEmpty()) {
                View.VISIBLE
            } else View.GONE

        }
    }

    override fun isLightStatusBar() = true
}
