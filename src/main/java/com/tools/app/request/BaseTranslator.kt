/*
 * Offline support, and with it the default translator choice, follows whether tidText is
 * non-empty.
 */
package com.tools.app.request

import com.tools.app.common.tidText

val hasOfflineSupport = tidText.isNotEmpty()

val OFFLINE_SUPPORT by lazy {
    hasOfflineSupport
}
val defaultTranslator = if (hasOfflineSupport) ApiTranslator else BaiduTranslator
