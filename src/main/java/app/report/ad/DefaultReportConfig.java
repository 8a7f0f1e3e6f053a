/*
 * Supplies fixed AppLogSettings: debug, logging, test and silent modes are off; auto tracking,
 * activity tracking, heartbeat and retry are on. Extra parameters are returned as null rather than
 * an empty map.
 */
package app.report.ad;

import androidx.annotation.Nullable;

import java.util.Map;

public class DefaultReportConfig implements AppLogSettings {

    @Override
    public boolean isDebugMode() {
        return false;
    }

    @Override
    public boolean isLogEnabled() {
        return false;
    }

    @Override
    public boolean isAutoTrackEnabled() {
        return true;
    }

    @Override
    public boolean isTestMode() {
        return false;
    }

    @Override
    public boolean isActivityTrackEnabled() {
        return true;
    }

    @Override
    public boolean isHeartbeatEnabled() {
        return true;
    }

    @Override
    public boolean isSilentMode() {
        return false;
    }

    @Override
    public boolean isRetryEnabled() {
        return true;
    }

    @Nullable
    @Override
    public Map<String, Object> getExtraParams() {
        return null;
    }

}
