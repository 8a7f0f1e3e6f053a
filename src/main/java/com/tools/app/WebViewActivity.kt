/*
 * Builds its layout in code: a centered title above a WebView that takes the rest of the height,
 * both filled from the intent extras that openUrl puts in. A missing extra becomes an empty
 * string, so the title is blank and loadUrl gets an empty URL.
 */
package com.tools.app

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.LinearLayout
import android.widget.TextView
import com.tools.app.base.BaseActivity

/**
 * Shows a web page (privacy policy, terms, VIP pages) under its title.
 */
class WebViewActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val pageTitle = intent.getStringExtra(EXTRA_TITLE).orEmpty()
        val webView = WebView(this)
        // With a WebViewClient set, tapped links load in this WebView instead of opening in
        // another app.
        webView.webViewClient = WebViewClient()
        val titleView = TextView(this).apply {
            text = pageTitle
            textSize = 18f
            gravity = Gravity.CENTER
            // This is 12 dp in pixels: at density 3.0 it gives 36 px on each side.
            val padding = (12 * resources.displayMetrics.density).toInt()
            setPadding(padding, padding, padding, padding)
        }
        setContentView(LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            addView(titleView, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
            addView(webView, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f))
        })
        title = pageTitle
        webView.loadUrl(intent.getStringExtra(EXTRA_URL).orEmpty())
    }

    companion object {
        const val EXTRA_TITLE = "title"
        const val EXTRA_URL = "url"

        fun openUrl(context: Context, pageTitle: String, url: String) {
            val intent = Intent(context, WebViewActivity::class.java)
                .putExtra(EXTRA_TITLE, pageTitle)
                .putExtra(EXTRA_URL, url)
            // A context that is not an activity, such as the Application, needs a new task to
            // start an activity.
            if (context !is android.app.Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }
}
