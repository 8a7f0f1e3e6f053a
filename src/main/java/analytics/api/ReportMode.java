package analytics.api;

import androidx.annotation.Nullable;

/**
 * How AppLog reports, by the number AppConfig.setReportMode takes (0, the default).
 */
public enum ReportMode {
    DEFAULT;

    /** The mode of a number; null for a number that names none. */
    @Nullable
    public static ReportMode fromValue(int value) {
        return value >= 0 && value < values().length ? values()[value] : null;
    }
}
