package com.tools.app.ui

import android.view.View
import com.tools.app.v7ui.dialog.MessageDialog

/**
 * The message dialog's calls under the names the screens use. It has a title, a message, one
 * confirm button and a close button; a negative button with an action takes the confirm button.
 */
fun MessageDialog.setMessage(message: String?) = setContent(message.orEmpty())

fun MessageDialog.withMessage(message: String) = setContent(message)

fun MessageDialog.setMessageText(message: String) = setContent(message)

fun MessageDialog.content(message: String) = setContent(message)

fun MessageDialog.setTitleText(title: String) = setTitle(title)

fun MessageDialog.setPositiveButton(text: String, click: ((View) -> Unit)? = null) =
    setButton(text, 0, click?.let { View.OnClickListener(it) })

fun MessageDialog.withConfirmButton(text: String, click: ((View) -> Unit)? = null) = setPositiveButton(text, click)

fun MessageDialog.withOkButton(text: String, click: ((View) -> Unit)? = null) = setPositiveButton(text, click)

fun MessageDialog.confirmButton(text: String, click: ((View) -> Unit)? = null) = setPositiveButton(text, click)

fun MessageDialog.singleButton(text: String, click: ((View) -> Unit)? = null) = setPositiveButton(text, click)

fun MessageDialog.addButton(text: String, click: ((View) -> Unit)? = null) = setPositiveButton(text, click)

fun MessageDialog.setNegativeButton(text: String, click: ((View) -> Unit)? = null) =
    if (click == null) this else setButton(text, 1, View.OnClickListener(click))
