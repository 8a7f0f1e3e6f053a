package app.report.ad;

import android.util.Log;

/**
 * The report SDK's log lines, under the tag "FunReportSdk".
 */
public class Logger {
    public static void log(String msg) {
        Log.d("FunReportSdk", msg);
    }

    public static void info(String msg) {
        Log.i("FunReportSdk", msg);
    }

    public static void warn(String tag, String msg) {
        Log.w("FunReportSdk", tag + " " + msg);
    }
}
