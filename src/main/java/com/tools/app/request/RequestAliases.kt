package com.tools.app.request

// Calls of the request code in the form they are written.

internal fun String.isLanguagePremium() = com.tools.app.common.isLanguagePremium(this)
