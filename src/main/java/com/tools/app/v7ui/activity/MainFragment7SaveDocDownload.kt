package com.tools.app.v7ui.activity

import com.bxg.goldtrans.k1.R
import com.tools.app.common.FileUtils
import com.tools.app.db.DocTranslation

internal class MainFragment7SaveDocDownload(
    private val fragment: MainFragment7,
    private val translation: DocTranslation,
) : FileUtils.Companion.DownloadCallback {
    override fun onSuccess(path: String) {
        // The message names translation.downloadFilePath() and the downloads folder, not the path
        // passed in.
        toastText(fragment.getString(R.string.doc_download_success, translation.downloadFilePath(), FileUtils.getDownloadsDirectoryPath()))
    }

    override fun onFailed() {
        toast(R.string.doc_download_fail)
    }

    /**
     * Progress updates are ignored.
     */
    override fun onProgress(progress: Double) {}
}
