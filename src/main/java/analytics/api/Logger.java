/*
 * Receives log messages as non-null strings for the implementer to output.
 */
package analytics.api;

import androidx.annotation.NonNull;

/**
 * Logger callback.
 */
public interface Logger {
    void log(@NonNull String value);
}
