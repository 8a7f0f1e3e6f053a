package tracker;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the statistics tracker that the pay SDK starts: it sends nothing and logs the start.
 * Only the members the app calls.
 */
public class AnalyticsTracker {
    private static final AnalyticsTracker INSTANCE = new AnalyticsTracker();

    public static AnalyticsTracker get() {
        return INSTANCE;
    }

    public void start(Context context, String deviceId, String channel) {
        Log.i("AnalyticsTracker", "start channel=" + channel);
    }
}
