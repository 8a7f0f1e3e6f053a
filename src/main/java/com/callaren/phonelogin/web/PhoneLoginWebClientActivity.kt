/*
 * Shows the title extra in the header and a WebView under it that loads the url extra. A
 * WebChromeClient feeds each load progress value to the progress bar, and the back button finishes
 * the activity.
 */
package com.callaren.phonelogin.web

import android.os.Bundle
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.app.AppCompatActivity
import phone.login.ActivityBindingInflater
import phonelogin.ui.ProgressBarController

/** An agreement page of the login screens: the "url" extra under the "title" extra. */
class PhoneLoginWebClientActivity : AppCompatActivity() {
    /**
     * Built on first access, which is the setContentView call below.
     */
    private val binding by lazy(ActivityBindingInflater(this).transform)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        binding.tvWebTitle.text = intent.getStringExtra("title")
        binding.back.setOnClickListener { finish() }
        val progress = ProgressBarController(binding.progress)
        progress.showProgressBar()
        val webView = WebView(this)
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // another app.
        webView.webViewClient = WebViewClient()
        webView.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView, newProgress: Int) {
                progress.animateProgressTo(newProgress)
            }
        }
        // The WebView is made in code and placed into the layout's container.
        binding.webContent.addView(webView)
        // Without a url extra an empty string is loaded.
        webView.loadUrl(intent.getStringExtra("url") ?: "")
    }
}
