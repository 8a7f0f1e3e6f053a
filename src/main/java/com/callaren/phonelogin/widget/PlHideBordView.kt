/*
 * A frame layout that checks each touch before passing it on. When a press lands outside the
 * EditText that has focus, the field loses focus and the keyboard is hidden.
 */
package com.callaren.phonelogin.widget

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.FrameLayout

/** The login pages' root: a tap outside the field being typed in hides the keyboard. */
class PlHideBordView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        val focused = findFocus()
        // Only a press starts this, and only while the focused view is a text field.
        if (ev.action == MotionEvent.ACTION_DOWN && focused is EditText) {
            val rect = Rect()
            focused.getGlobalVisibleRect(rect)
            // The touch's raw coordinates are compared with the field's visible rectangle from
            // getGlobalVisibleRect.
            if (!rect.contains(ev.rawX.toInt(), ev.rawY.toInt())) {
                focused.clearFocus()
                val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(focused.windowToken, 0)
            }
        }
        // The touch is still dispatched normally, so the tapped view gets it as well.
        return super.dispatchTouchEvent(ev)
    }
}
