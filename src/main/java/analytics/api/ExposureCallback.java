package analytics.api;

import androidx.annotation.NonNull;

/**
 * Callback for view exposure.
 */
public interface ExposureCallback {
    /**
     * The JSON arrives as a non-null String, not a parsed JSONObject.
     */
    void onExposure(long extra, @NonNull String json);
}
