package com.tools.app.ui

import com.tools.app.common.Data
import com.tools.app.request.getDefaultTranslator
import databinding.FragmentMainBinding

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
        if (!getDefaultTranslator().verify(binding.langBar.fromLang)) {
            // The flag is cleared before the fragment is notified, so its handler already sees it
            // false.
            Data.VipStatus.setProFlag(false)
            fragment.onOfflineLanguageUnsupported(binding.langBar.fromLang)
        } else if (!getDefaultTranslator().verify(binding.langBar.toLang)) {
            Data.VipStatus.setProFlag(false)
            fragment.onOfflineLanguageUnsupported(binding.langBar.toLang)
        }
    }
}
