package com.tools.app.translate

import android.view.View
import dialog.MessageDialog

// The message dialog as the OCR modules call it.

internal var MessageDialog.title: String
    get() = ""
    set(value) {
        setTitle(value)
    }

internal fun MessageDialog.setMessage(text: String) = setContent(text)

internal fun MessageDialog.setPositiveButton(text: String, click: (View) -> Unit) = setButton(text) { click(it) }

/** The dialog has one button; it is closed (cancelled) from its close icon. */
internal fun MessageDialog.setNegativeButton(text: String) = this
