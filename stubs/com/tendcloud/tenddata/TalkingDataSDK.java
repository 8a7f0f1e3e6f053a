package com.tendcloud.tenddata;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the TalkingData analytics SDK, which no registry serves: it sends nothing and logs
 * what the app hands it. Only the members the app calls.
 */
public class TalkingDataSDK {
    public static void init(Context context, String appId, String channel, String custom) {
        Log.i("TalkingDataSDK", "init channel=" + channel);
    }

    public static void setReportUncaughtExceptions(boolean enabled) {
        Log.i("TalkingDataSDK", "report uncaught exceptions: " + enabled);
    }
}
