package app.report.ad;

import androidx.annotation.Nullable;

import java.util.Map;

/**
 * The settings AppLog is started with (LifecycleResumeObserver.startAppLog). The switches that
 * DefaultReportConfig does not fix keep AppLog's own defaults (analytics.api.AppConfig).
 */
public interface AppLogSettings {
    boolean isDebugMode();

    boolean isLogEnabled();

    boolean isAutoTrackEnabled();

    boolean isTestMode();

    boolean isActivityTrackEnabled();

    boolean isHeartbeatEnabled();

    boolean isSilentMode();

    boolean isRetryEnabled();

    /** Sent as AppLog header values; null for none. */
    @Nullable
    Map<String, Object> getExtraParams();

    default boolean isWifiOnly() {
        return true;
    }

    default boolean isRequireAuth() {
        return true;
    }

    default boolean isAsyncEnabled() {
        return true;
    }

    default boolean isCompressEnabled() {
        return false;
    }

    default boolean isSendEnabled() {
        return true;
    }

    default boolean isBatchEnabled() {
        return true;
    }

    default boolean shouldEnableNoCache() {
        return false;
    }
}
