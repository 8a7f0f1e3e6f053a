/*
 * Deprecated callback that hands a non-null JSON response to its implementer.
 */
package analytics.api;

import androidx.annotation.NonNull;

import org.json.JSONObject;

/**
 * Legacy callback.
 */
@Deprecated
public interface LegacyCallback {
    void onResponse(@NonNull JSONObject data);
}
