package com.tools.app.ui

import android.text.SpannableStringBuilder
import android.view.View
import com.tools.app.utils.SpanUtils

/** The span builder's calls under the names the screens use. */
fun SpanUtils.appendText(text: CharSequence): SpanUtils = append(text)

fun SpanUtils.addText(text: CharSequence): SpanUtils = append(text)

fun SpanUtils.addSpace(size: Int): SpanUtils = appendSpace(size)

/** A gap of the given width in pixels. */
fun SpanUtils.dp(size: Int): SpanUtils = appendSpace(size)

fun SpanUtils.addImage(resId: Int): SpanUtils = appendImage(resId)

/** The last appended text made clickable in the given colour. */
fun SpanUtils.appendClick(color: Int, underline: Boolean, click: (View) -> Unit): SpanUtils =
    setClickSpan(color, underline, View.OnClickListener(click))

fun SpanUtils.build(): SpannableStringBuilder = create()
