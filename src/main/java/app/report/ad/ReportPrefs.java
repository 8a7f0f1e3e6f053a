/*
 * Wraps one SharedPreferences file for reporting state. Per-event flags, counts and times are
 * stored under key prefixes joined with the event name, and two stored JSON configs are parsed on
 * demand. getPrefs opens the file lazily from ReportManager.context, so ReportManager must hold a
 * context before the first call.
 */
package app.report.ad;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fun.report.sdk.ReportManager;

import org.json.JSONException;
import org.json.JSONObject;

public class ReportPrefs {

    public static SharedPreferences prefs;

    @NonNull
    public static SharedPreferences getPrefs() {
        Context context = ReportManager.context;
        // Cached in a static field after the first call, so later calls reuse that file and ignore
        // any newer context.
        if (prefs == null) {
            prefs =  context.getSharedPreferences("report_ad_counter", Context.MODE_PRIVATE);
        }
        return prefs;
    }

    public static boolean hasEventHappened(String eventName) {
        SharedPreferences preferences = getPrefs();
        // Keys are a prefix plus the event name: "key_event_happened_" and "pay" give
        // "key_event_happened_pay". An unset flag reads false and an unset count reads 0.
        return preferences.getBoolean("key_event_happened_" + eventName, false);
    }

    public static void markEventHappened(String eventName) {
        getPrefs().edit().putBoolean("key_event_happened_" + eventName, true).apply();
    }

    public static int getEventCount(String eventName) {
        SharedPreferences preferences = getPrefs();
        return preferences.getInt("key_event_count_" + eventName, 0);
    }

    public static void setEventTime(String eventName, long millis) {
        getPrefs().edit().putLong("key_event_time_" + eventName, millis).apply();
    }

    @Nullable
    public static IbuResponse getIbuConfig() {
        String json = getPrefs().getString("key_ibu_config", null);
        // A missing or empty value returns null without parsing, and malformed JSON also returns
        // null after printing the trace, so callers cannot tell the two cases apart.
        if (TextUtils.isEmpty(json)) {
            return null;
        }

        try {
            JSONObject object = new JSONObject(json);
            return IbuResponse.parse(object);
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }

    @Nullable
    public static InitConfig getInitConfig() {
        String json = getPrefs().getString("key_init_config", null);
        if (TextUtils.isEmpty(json)) {
            return null;
        }

        try {
            JSONObject object = new JSONObject(json);
            return InitConfig.fromJson(object);
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }
}
