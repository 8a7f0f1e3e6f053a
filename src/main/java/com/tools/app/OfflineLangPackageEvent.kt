/*
 * String constants for offline language package statuses, which @Keep preserves through code
 * shrinking.
 */
package com.tools.app

import androidx.annotation.Keep

@Keep
class OfflineLangPackageEvent {

    companion object {

        val STATUS_IDLE = "IDLE"
        val STATUS_DOWNLOADING = "DOWNLOADING"
        val STATUS_INSTALLING = "INSTALLING"
        val UNINSTALL = "UNINSTALL"

    }

}
