package logging

import android.util.Log

/** The pay SDK's debug log: writes to logcat while enabled. */
object AppLogger {
    @JvmStatic
    var enabled = false

    @JvmStatic
    fun log(msg: String?) {
        if (enabled) Log.d("PaySdk", msg ?: "null")
    }
}
