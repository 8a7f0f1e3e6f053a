package ui

import android.view.Window
import android.view.WindowManager

object WindowHelper {
    /** The login pages move their form above the keyboard themselves, so the window must not resize. */
    fun initWindow(window: Window) {
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)
    }
}
