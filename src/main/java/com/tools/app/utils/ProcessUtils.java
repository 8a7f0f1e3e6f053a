/*
 * Finds the current process name once and caches it in a static field. It then compares that name
 * with a target given either in full or as the suffix after the package name and a colon.
 */
package com.tools.app.utils;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.Nullable;

import java.lang.reflect.Method;

public class ProcessUtils {
    private static String processName;

    /**
     * 获取进程名
     *
     * @param context Context
     * @return 进程名
     */
    private static String getProcessName(Context context) {
        // An empty cached value triggers a new lookup on the next call.
        if (TextUtils.isEmpty(processName)) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                processName = Application.getProcessName();
            } else {
                try {
                    // Before API 28 the name comes from a hidden framework method through
                    // reflection. Any failure falls back to the package name.
                    @SuppressLint("PrivateApi") Class<?> activityThread = Class.forName("android.app.ActivityThread");
                    Method method = activityThread.getDeclaredMethod("currentProcessName");
                    processName = (String) method.invoke(null);
                } catch (Exception e) {
                    processName = context.getPackageName();
                }
            }
        }
        Log.e("", "process name : " + processName);
        return processName;
    }

    public static boolean isCurrentProcess(Context context, @Nullable String targetProcessName) {
        String currentProcessName = getProcessName(context);
        String packageName = context.getPackageName();
        // An unknown name, or one outside this package, returns true and is treated as a match.
        if (TextUtils.isEmpty(currentProcessName) || !currentProcessName.startsWith(packageName)) {
            return true;
        }
        if (targetProcessName == null) {
            return packageName.equals(currentProcessName);
        }
        if (targetProcessName.startsWith(packageName)) {
            return TextUtils.equals(targetProcessName, currentProcessName);
        }
        // A short target is expanded: package com.a with target push gives com.a:push.
        return (packageName + ":" + targetProcessName).equals(currentProcessName);
    }
}
