package analytics.api;

import androidx.annotation.Nullable;

import org.json.JSONObject;

/**
 * Callback for data, progress and cancel notifications.
 */
public interface TransferCallback {

    void onSuccess(@Nullable JSONObject data);

    /**
     * Progress arrives as a long; onCancel passes no data at all.
     */
    void onProgress(long progress);

    void onCancel();

}
