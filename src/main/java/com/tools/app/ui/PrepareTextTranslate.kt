/*
 * Translates the text once both languages verify as available offline, checking the source before
 * the target. On the first failed check it clears the pro flag and shows that language's download
 * dialog, whose callback repeats the same translateInternal call with pendingId.
 */
package com.tools.app.ui

import com.tools.app.common.Data
import com.tools.app.request.defaultTranslator

/**
 * Translates the text once both languages are available offline; otherwise
 * offers the download first and translates afterwards.
 */
internal class PrepareTextTranslate(
    private val fromLang: String,
    private val fragment: MainFragment,
    private val toLang: String,
    private val text: String,
    private val pendingId: Long?
) {

    suspend operator fun invoke() {
        // != true treats a null result from verify like false.
        if (defaultTranslator.verify(fromLang) != true) {
            Data.setProFlag(false)
            fragment.showOfflineDownloadDialog(fromLang) {
                fragment.translateInternal(text, fromLang, toLang, pendingId)
            }
        } else if (defaultTranslator.verify(toLang) != true) {
            Data.setProFlag(false)
            fragment.showOfflineDownloadDialog(toLang) {
                fragment.translateInternal(text, fromLang, toLang, pendingId)
            }
        } else {
            fragment.translateInternal(text, fromLang, toLang, pendingId)
        }
    }
}
