package com.fun.report.sdk;

import android.os.Handler;

import java.util.Map;

import app.report.ad.AppEventTask;

/**
 * The app's events: each is posted to the events host (AppEventTask) on the SDK's worker.
 */
public class EventScheduler {
    public static Handler handler;

    public static void report(String eventId, Map attributes) {
        handler.post(() -> new AppEventTask(EventDatabase.get(), eventId, attributes).onResult(0));
    }

    /** Back in the foreground: the kept posts of events go again. */
    public static void onAppForeground() {
        handler.post(() -> EventDatabase.get().resend("event"));
    }
}
