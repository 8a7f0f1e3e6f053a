package analytics.api;

import androidx.annotation.Nullable;

import core.AppLogManager;
import core.TextHelper;

/**
 * Static registry for obtaining {@link AppLogApi} instances.
 */
public final class AppLogRegistry {

    /**
     * Returns the AppLogApi instance for the given app id, or null if the
     * app id is empty.
     */
    @Nullable
    public static AppLogApi getInstance(String appId) {
        // An empty app id yields null instead of an instance, so callers must check the result.
        if (TextHelper.isEmpty(appId)) {
            return null;
        }
        return AppLogManager.getInstance(appId);
    }
}
