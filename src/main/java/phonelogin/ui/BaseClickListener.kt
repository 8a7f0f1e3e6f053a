package phonelogin.ui

import android.text.TextPaint
import android.text.style.ClickableSpan

/** A link inside agreement text, drawn in [color] without underline. */
abstract class BaseClickListener(private val color: Int) : ClickableSpan() {
    override fun updateDrawState(ds: TextPaint) {
        ds.color = color
        ds.isUnderlineText = false
    }
}
