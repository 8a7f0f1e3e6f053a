package support

import android.graphics.Rect
import android.view.ViewTreeObserver
import android.view.Window
import phonelogin.ui.ProgressListener
import java.util.WeakHashMap

private val keyboardListeners = WeakHashMap<Window, ViewTreeObserver.OnGlobalLayoutListener>()

/**
 * Reports the keyboard's height (0 when hidden) to [listener] at each layout of the window; one listener a window.
 * Returns the layout listener, for [clearKeyboardListener] of it.
 */
fun Window.setKeyboardListener(listener: ProgressListener): ViewTreeObserver.OnGlobalLayoutListener {
    clearKeyboardListener()
    val root = decorView
    val layoutListener = ViewTreeObserver.OnGlobalLayoutListener {
        val visible = Rect()
        root.getWindowVisibleDisplayFrame(visible)
        listener.onProgress(maxOf(0, root.height - visible.bottom))
    }
    keyboardListeners[this] = layoutListener
    root.viewTreeObserver.addOnGlobalLayoutListener(layoutListener)
    return layoutListener
}

fun Window.clearKeyboardListener() {
    keyboardListeners.remove(this)?.let { decorView.viewTreeObserver.removeOnGlobalLayoutListener(it) }
}

/** Clears [layoutListener] only while it is still this window's listener, not one set since by another page. */
fun Window.clearKeyboardListener(layoutListener: ViewTreeObserver.OnGlobalLayoutListener?) {
    if (layoutListener != null && keyboardListeners[this] === layoutListener) clearKeyboardListener()
}
