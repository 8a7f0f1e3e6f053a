package app.secure.storage;

import android.util.Log;

/**
 * Logcat lines of the encrypted store and the package decoder (DebugFlags turns them on).
 */
public class Logger {
    public static void log(String msg) {
        Log.d("SecureStore", msg);
    }
}
