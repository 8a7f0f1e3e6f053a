/*
 * Delivers events to a listener that may be called on any thread; each event carries a name that
 * may be null.
 */
package analytics.api;

import androidx.annotation.AnyThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Listener for events in AppLog.
 */
public interface EventListener {

    @AnyThread
    void onEvent(@NonNull Event event);

    /**
     * Immutable, since the name is final and set only in the constructor.
     */
    final class Event {
        public final @Nullable String eventName;

        public Event(@Nullable String eventName) {
            this.eventName = eventName;
        }
    }
}
