package core;

import com.bytedance.applog.AppLog;

import analytics.api.AppLogApi;

/**
 * AppLog's instance for an app id: the SDK keeps one instance, so every app id gets it.
 */
public final class AppLogManager {

    public static AppLogApi getInstance(String appId) {
        return AppLog.getInstance();
    }
}
