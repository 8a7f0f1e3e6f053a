/*
 * Sends the module's log messages to android.util.Log and drops every one of them unless the debug
 * flag is on.
 */
package phonelogin.ui

import android.util.Log
import phone.login.DebugFlagProvider

/**
 * 内部统一日志门面
 */
internal object PhoneLoginLogger {
    /**
     * The flag is read once, on first use, and then kept for the process, so later changes to it
     * are not seen.
     */
    private val debugEnabled by lazy(DebugFlagProvider())

    val lineSeparator: String? = System.getProperty("line.separator")

    @JvmStatic
    fun logInfo(msg: String) {
        if (debugEnabled) {
            Log.i("PhoneLoginHelper", msg)
        }
    }

    @JvmStatic
    fun logDebug(tag: String, msg: String) {
        if (debugEnabled) {
            Log.d(tag, msg)
        }
    }

    @JvmStatic
    fun logError(tag: String, msg: String) {
        if (debugEnabled) {
            // Prefixing the current thread shows which thread a failing callback ran on.
            Log.e(tag, "${Thread.currentThread()} - $msg")
        }
    }
}
