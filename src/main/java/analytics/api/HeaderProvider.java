package analytics.api;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bytedance.applog.Level;

import java.util.HashMap;

/**
 * Callback to provide headers for a given level.
 */
public interface HeaderProvider {
    /**
     * May return null, so callers must handle a missing header map.
     */
    @Nullable
    HashMap<String, String> provideHeaders(@NonNull Level type);
}
