package com.tools.app.ui

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebView
import androidx.core.view.isVisible
import app.binding.WebFragmentBinding
import java.io.File

/**
 * Shows a document of a web format (the translated one at its URL, or the original local file) in
 * a WebView, with the page's load progress above it. A file asked for before the view exists is
 * shown once it does.
 */
class WebFragment : LoadFileFragment() {
    private var binding: WebFragmentBinding? = null
    private var pendingUrl: String? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = WebFragmentBinding.inflate(inflater, container, false)
        this.binding = binding
        val webView = WebView(inflater.context)
        webView.settings.allowFileAccess = true
        webView.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView, newProgress: Int) {
                binding.webProgress.progress = newProgress
                binding.webProgress.isVisible = newProgress < 100
            }
        }
        binding.container.addView(webView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        pendingUrl?.let { webView.loadUrl(it) }
        return binding.root
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    override fun loadFile(path: String, format: String) {
        val url = if (path.contains("://") || path.startsWith("content:")) path else Uri.fromFile(File(path)).toString()
        pendingUrl = url
        (binding?.container?.getChildAt(0) as? WebView)?.loadUrl(url)
    }
}
