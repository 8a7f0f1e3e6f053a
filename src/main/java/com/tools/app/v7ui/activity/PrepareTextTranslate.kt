/*
 * Translates only once the default translator accepts both languages; otherwise it clears the pro
 * flag and offers an offline download for the first rejected language.
 */
package com.tools.app.v7ui.activity

import com.tools.app.common.Data
import com.tools.app.request.defaultTranslator

internal suspend fun MainFragment7.prepareTextTranslate(
    text: String,
    fromLang: String,
    toLang: String
) {
    // A null result counts as a rejection, because only true passes.
    if (defaultTranslator.verify(fromLang) != true) {
        Data.setProFlag(false)
        showOfflineDownloadDialog(fromLang, FromLangFallback(this, text, fromLang, toLang))
        return
    }
    if (defaultTranslator.verify(toLang) != true) {
        Data.setProFlag(false)
        showOfflineDownloadDialog(toLang, ToLangFallback(this, text, fromLang, toLang))
        return
    }
    translateText(text, fromLang, toLang)
}
