package core

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View

/** Reports a press on the bound view under its alias; the touch itself goes on to the view. */
class TouchAliasListener(private val alias: String) : View.OnTouchListener {
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_DOWN) {
            Analytics.onEvent("touch_$alias")
        }
        return false
    }
}
