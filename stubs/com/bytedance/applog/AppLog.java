package com.bytedance.applog;

import android.content.Context;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;

import analytics.api.AppConfig;
import analytics.api.AppLogApi;

/**
 * Stand-in for ByteDance's AppLog analytics SDK (not served): only the members the report SDK calls.
 * init keeps the config and the header values it is given; nothing is sent anywhere. The SDK's own
 * instance (an AppLogApi) is not rebuilt, so {@link #a} and getInstance() are null.
 */
public class AppLog {
    public static AppLogApi a;

    private static AppConfig config;
    private static boolean encryptAndCompress;
    private static final Map<String, Object> headers = new HashMap<>();

    public static AppLogApi getInstance() {
        return a;
    }

    public static void setEncryptAndCompress(boolean enabled) {
        encryptAndCompress = enabled;
    }

    public static void init(Context context, AppConfig appConfig) {
        config = appConfig;
        Log.d("AppLog", "started: app id " + appConfig.appId + ", channel " + appConfig.appKey
                + (encryptAndCompress ? ", encrypted and compressed" : ""));
    }

    public static void setHeaderInfo(String key, Object value) {
        headers.put(key, value);
    }
}
