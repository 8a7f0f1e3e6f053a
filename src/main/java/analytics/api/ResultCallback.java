/*
 * Reports an outcome as success, failure or cancellation, each with a JSON payload that may be
 * null.
 */
package analytics.api;

import androidx.annotation.Nullable;

import org.json.JSONObject;

/**
 * Callback for results.
 */
public interface ResultCallback {

    void onSuccess(@Nullable JSONObject data);

    void onFailure(@Nullable JSONObject data);

    void onCancel(@Nullable JSONObject data);
}
