/*
 * Static wrappers that log under the tag SecureStorage, with the pairs d/debug, w/warn and e/error
 * each writing the same call at debug, warn and error level.
 */
package app.secure.storage;

import android.util.Log;

/**
 * Logcat lines of the storage and download code.
 */
public class Log2 {
    public static final String TAG = "SecureStorage";

    public static void d(String msg) {
        Log.d(TAG, msg);
    }

    public static void debug(String msg) {
        Log.d(TAG, msg);
    }

    public static void w(String msg, Throwable tr) {
        Log.w(TAG, msg, tr);
    }

    public static void warn(String msg, Throwable tr) {
        Log.w(TAG, msg, tr);
    }

    public static void e(String msg) {
        Log.e(TAG, msg);
    }

    public static void error(String msg) {
        Log.e(TAG, msg);
    }
}
