package core;

import analytics.api.AppConfig;

/**
 * Checks an AppLog config before a setting that needs its app id is changed.
 */
public final class ConfigStore {

    public static void checkConfig(AppConfig config) {
        if (TextHelper.isEmpty(config.appId)) {
            throw new IllegalArgumentException("AppConfig has no app id");
        }
    }
}
