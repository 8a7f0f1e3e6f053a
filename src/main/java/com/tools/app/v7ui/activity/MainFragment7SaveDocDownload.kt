/*
 * Download callback for a document translation. On success it toasts the translation's
 * downloadFilePath() and the downloads directory path. On failure it toasts a fixed error message,
 * and progress updates are ignored.
 */
package com.tools.app.v7ui.activity

import com.bxg.goldtrans.k1.R
import com.tools.app.common.FileUtils
import com.tools.app.db.DocTranslation
import com.tools.app.common.showToastAsync
import com.tools.app.common.showToastById

internal class MainFragment7SaveDocDownload(
    private val fragment: MainFragment7,
    private val translation: DocTranslation,
) : FileUtils.Companion.DownloadCallback {
    override fun onSuccess(path: String) {
        showToastAsync(fragment.getString(R.string.doc_download_success, translation.downloadFilePath(), FileUtils.getDownloadsDirectoryPath()))
    }

    override fun onFailed() {
        showToastById(R.string.doc_download_fail)
    }

    override fun onProgress(progress: Double) {}
}
