package com.tools.app.request

import android.content.Context
import com.tools.app.App
import com.tools.app.common.FileTypes

// Calls of the request code in the form they are written.

internal fun String.isLanguagePremium() = com.tools.app.common.isLanguagePremium(this)

internal fun FileTypes.getMimeToExtension() = mimeToExtension

internal val App.Companion.context: Context get() = App.instance

/** Whether the app's own API (with its offline translation) is the back end. */
fun isOfflineSupportEnabled() = hasOfflineSupport
