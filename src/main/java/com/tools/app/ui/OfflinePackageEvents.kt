package com.tools.app.ui

import com.tools.app.OfflineLangPackageEvent as PackageEvent

/**
 * The offline-package event under the names some screens reach it by: its FlowBus key is the
 * class's simple name, and its states are the event's.
 */
class Event {
    class OfflineLangPackageEvent {
        companion object {
            val statusDownloading = PackageEvent.STATUS_DOWNLOADING
            val statusInstalling = PackageEvent.STATUS_INSTALLING
        }
    }
}

fun PackageEvent.Companion.getStatusDownloading() = PackageEvent.STATUS_DOWNLOADING

fun PackageEvent.Companion.getStatusInstalling() = PackageEvent.STATUS_INSTALLING
