package analytics;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the analytics tracker that App starts for ad-attributed users: it sends nothing and
 * logs the start. Only the members the app calls.
 */
public class AnalyticsTracker {
    private static final AnalyticsTracker INSTANCE = new AnalyticsTracker();

    public static AnalyticsTracker getInstance() {
        return INSTANCE;
    }

    public void init(Context context, String deviceId, String token) {
        Log.i("AnalyticsTracker", "init");
    }
}
