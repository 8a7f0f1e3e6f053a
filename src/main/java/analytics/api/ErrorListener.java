/*
 * Receives an error message together with the causing throwable, which may be null.
 */
package analytics.api;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Listener for error reports.
 */
public interface ErrorListener {
    void onError(@NonNull String error, @Nullable Throwable e);
}
