/*
 * Wraps a file-path callback so each call is re-dispatched to the main thread through
 * BaiduTranslator's scope.
 */
package com.tools.app.request

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * 百度翻译
 *
 */
private class DownloadFileCallback(private val cb: (filePath: String) -> Unit) :
    (String) -> Unit {

    override fun invoke(filePath: String) {
        BaiduTranslator.scope.launch(Dispatchers.Main) {
            cb(filePath)
        }
    }
}
