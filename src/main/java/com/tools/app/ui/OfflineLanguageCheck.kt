package com.tools.app.ui

import com.tools.app.common.Data
import com.tools.app.request.defaultTranslator
import app.binding.MainFragmentBinding2 as FragmentMainBinding

/**
 * Checks that both languages of the language bar are available offline.
 * Stops at the first language that is not.
 */
internal class OfflineLanguageCheck(
    private val binding: FragmentMainBinding,
    private val fragment: MainFragment
) {

    /**
     * Only the first unavailable language is reported; if fromLang fails, toLang is not checked in
     * this call.
     */
    suspend operator fun invoke() {
        if (defaultTranslator.verify(binding.langBar.getFromLang()) != true) {
            // The flag is cleared before the fragment is notified, so its handler already sees it
            // false.
            Data.setProFlag(false)
            fragment.showOfflineDownloadDialog(binding.langBar.getFromLang())
        } else if (defaultTranslator.verify(binding.langBar.getToLang()) != true) {
            Data.setProFlag(false)
            fragment.showOfflineDownloadDialog(binding.langBar.getToLang())
        }
    }
}
