/*
 * Logging helpers that prefix messages with a millisecond timestamp and can append them to a log
 * file under the app's external files directory. initLogFile must run before writeToLogFile for
 * file output. Until then, writeToLogFile skips the file.
 */
package com.tools.app.utils;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

public class LogUtils {
    private static final String COMMON_TAG = "Translate:PaySdk";
    private static final DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS");
    private static File logFile;

    public static void writeToLogFile(String log) {
        // A newline before and after each entry leaves a blank line between entries in the file.
        log = "\n" + dateFormat.format(new Date()) + " " + log + "\n";
        logInfo(log);
        File file = logFile;
        if (file == null) {
            return;
        }
        try {
            // The file is opened in append mode and closed on each call. Write errors are printed
            // and otherwise ignored.
            try (FileOutputStream fos = new FileOutputStream(file, true)) {
                fos.write(log.getBytes(StandardCharsets.UTF_8));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void logValues(Object... values) {
        StringBuilder builder = new StringBuilder();
        for (Object v : values) {
            // Each value is followed by a space, so a null prints as null and the text ends with a
            // space.
            builder.append(v).append(" ");
        }
        logDebugTagged(COMMON_TAG, builder.toString());
    }

    public static void initLogFile(Context context) {
        try {
            File cacheDir = new File(context.getExternalFilesDir(null), "crash");
            if (!cacheDir.exists()) {
                cacheDir.mkdirs();
            }
            // logFile is assigned before creation is tried, so it stays set even if createNewFile
            // throws. The appending stream creates a missing file anyway.
            logFile = new File(cacheDir, "log.txt");
            if (!logFile.exists()) {
                logFile.createNewFile();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public static void logInfo(String msg) {
        logInfoTagged(COMMON_TAG, msg);
    }

    public static void logInfoTagged(String tag, String msg) {
    }

    public static void logException(String tag, Throwable throwable) {
        Log.e(tag, Log.getStackTraceString(throwable));
    }

    public static void logDebug(String msg) {
        logDebugTagged(COMMON_TAG, msg);
    }

    public static void logDebugTagged(String tag, String msg) {
    }
}
