/*
 * Declares five notifications, covering results, network outcomes, stored or failed events and
 * state changes.
 */
package analytics.api;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Callback for SDK state and results.
 */
public interface EventCallback {

    void onResult(boolean success, @NonNull JSONObject data);

    /**
     * The only method here declared to throw JSONException, so an implementation that builds JSON
     * can let that exception reach the caller.
     */
    void onNetworkResult(boolean success, @Nullable String message, @NonNull String id, @NonNull String key, @NonNull String value, @NonNull String name, @NonNull String extra) throws JSONException;

    void onEventStored(@NonNull String id, @NonNull String key, @NonNull String value);

    void onEventFailed(@NonNull String key, @NonNull String message);

    void onStateChanged(boolean success, @Nullable JSONObject data);
}
