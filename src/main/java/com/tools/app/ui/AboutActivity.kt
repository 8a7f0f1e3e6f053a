package com.tools.app.ui

import android.os.Bundle
import android.view.View
import app.binding.AboutBinding
import com.bxg.goldtrans.k1.R
import com.tools.app.base.BaseActivity
import com.tools.app.common.AppSettings
import com.tools.app.common.showPrivacyPolicy
import com.tools.app.common.showTerms
import com.tools.app.common.showToastAsync

class AboutActivity : BaseActivity() {
    private var clickCount = 0
    private var lastClickTime = 0L
    override fun isTransparentStatusBar() = true
    private val bindingLazy =  lazy { AboutBinding.inflate(layoutInflater) }
    /**
     * A tap more than 500 ms after the previous one restarts the count. For example, taps at 0,
     * 300, 700 and 1000 ms reach four, but a 600 ms gap resets the count to one.
     */
    private fun onSecretTap(v: View) {
        val now = System.currentTimeMillis()
        if (now - lastClickTime > 500) {
            clickCount = 0  // 超时重置计数
        }
        lastClickTime = now
        clickCount++
        if (clickCount >= 4) {
            // Resetting the count lets another four taps trigger this again.
            clickCount = 0
            AppSettings.canScreenShot = true
            showToastAsync(getString(R.string.welcome_to_use, getString(com.mobile.auth.R.string.app_name)))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(bindingLazy.value.root)
        bindingLazy.value.appVersion.text = "V1.0.2"
        bindingLazy.value.userAgreement.setOnClickListener(this::onFeedbackClick)
        bindingLazy.value.privacy.setOnClickListener(this::onRateClick)
        bindingLazy.value.logo.setOnClickListener(this::onSecretTap)
        // An empty license_number resource blanks the license text instead of formatting it.
        if (getString(R.string.license_number).isNotEmpty()) {
            bindingLazy.value.license.text = getString(R.string.license, getString(R.string.license_number))
        } else {
            bindingLazy.value.license.text = ""
        }
        if (getString(R.string.copyright).isNotEmpty()) {
            bindingLazy.value.copyright.visibility = View.VISIBLE
        } else {
            bindingLazy.value.copyright.visibility = View.GONE
        }
    }


    private fun onFeedbackClick(v: View) {
        showTerms(this@AboutActivity)
    }

    private fun onRateClick(v: View) {
        showPrivacyPolicy(this)
    }
}
