/*
 * Logs each progress report and, for a task registered under the URL in
 * ApiTranslator.downloadTasks, stores done and the fraction read, then calls cancel.
 */
package com.tools.app.request

import com.tools.app.utils.LogUtils

class DownloadProgressListener : ProgressListener {
    override fun onProgress(url: String, bytesRead: Long, contentLength: Long, done: Boolean) {
        LogUtils.logDebug("download $url $bytesRead $contentLength $done")
        val task = ApiTranslator.downloadTasks[url]
        if (task != null) {
            task.checked = done
            // For example, 512 of 2048 bytes gives 0.25.
            task.progress = bytesRead.toFloat() * 1.0f / contentLength.toFloat()
            task.cancel()
        }
    }
}
