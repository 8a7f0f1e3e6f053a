package support

import android.graphics.Rect
import android.view.ViewTreeObserver
import android.view.Window
import phonelogin.ui.ProgressListener
import java.util.WeakHashMap

private val keyboardListeners = WeakHashMap<Window, ViewTreeObserver.OnGlobalLayoutListener>()

/** Reports the keyboard's height (0 when hidden) to [listener] at each layout of the window; one listener a window. */
fun Window.setKeyboardListener(listener: ProgressListener) {
    clearKeyboardListener()
    val root = decorView
    val layoutListener = ViewTreeObserver.OnGlobalLayoutListener {
        val visible = Rect()
        root.getWindowVisibleDisplayFrame(visible)
        listener.onProgress(maxOf(0, root.height - visible.bottom))
    }
    keyboardListeners[this] = layoutListener
    root.viewTreeObserver.addOnGlobalLayoutListener(layoutListener)
}

fun Window.clearKeyboardListener() {
    keyboardListeners.remove(this)?.let { decorView.viewTreeObserver.removeOnGlobalLayoutListener(it) }
}
