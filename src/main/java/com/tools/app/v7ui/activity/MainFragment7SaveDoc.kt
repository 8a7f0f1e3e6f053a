/*
 * A no-argument callback that downloads the translation's dstUrl to its downloadFilePath() in
 * external storage, with MainFragment7SaveDocDownload reporting the outcome.
 */
package com.tools.app.v7ui.activity

import com.tools.app.common.FileUtils
import com.tools.app.db.DocTranslation

internal class MainFragment7SaveDoc(
    private val fragment: MainFragment7,
    private val translation: DocTranslation,
) : () -> Unit {
    override operator fun invoke() {
        FileUtils.downloadToExternalStorage(fragment.requireContext(), translation.dstUrl, translation.downloadFilePath(), MainFragment7SaveDocDownload(fragment, translation))
    }
}
