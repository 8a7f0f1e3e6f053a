package com.tools.app.request

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * 百度翻译
 *
 */
private class DownloadFileCallback(private val cb: (filePath: String) -> Unit) :
    (filePath: String) -> Unit {

    override fun invoke(filePath: String) {
        BaiduTranslator.instance.scope.launch(Dispatchers.Main) {
            cb(filePath)
        }
    }
}
