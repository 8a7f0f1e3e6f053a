package analytics.api;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import org.json.JSONObject;

/**
 * Callback receiving an event name and its payload.
 */
public interface PayloadCallback {

    /**
     * The event name is non-null; data may be null and must be checked.
     */
    void onPayload(@NonNull String event, @Nullable JSONObject data);
}
