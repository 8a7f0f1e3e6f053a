package app.secure.storage;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * The values a download keeps between attempts (ValueStore), and the URLs that have them.
 */
public interface Store {
    boolean putInt(@NonNull String key, int value);

    boolean putLong(@NonNull String key, long value);

    boolean putString(@NonNull String key, String value);

    int getInt(@NonNull String key, int defaultValue);

    long getLong(@NonNull String key, long defaultValue);

    @Nullable
    String getString(@NonNull String key);

    void addUrl(@NonNull String url);

    void remove(@NonNull String key);
}
