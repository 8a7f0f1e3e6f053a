package analytics.api;

import androidx.annotation.Nullable;

/**
 * Provider of an identifier.
 */
public interface IdProvider {
    /**
     * May return null, so callers must handle an absent identifier.
     */
    @Nullable
    String getId();
}
