package com.fun.report.sdk;

import android.os.Handler;
import android.os.HandlerThread;

import java.util.Map;

import app.report.ad.AdEventTask;
import app.report.ad.HeartbeatReporter;

/**
 * The SDK's own events ("xh_start", "xh_heartbeat", "applog_init", …): each is posted to /adtrack
 * (AdEventTask) on the SDK's worker, the thread every request of the SDK runs on.
 */
public class EventStore {
    public static Handler handler;

    /** Starts the worker, unless it runs. */
    static synchronized void start() {
        if (handler == null || !handler.getLooper().getThread().isAlive()) {
            HandlerThread thread = new HandlerThread("FunReportSdk");
            thread.start();
            handler = new Handler(thread.getLooper());
        }
        EventScheduler.handler = handler;
        SdkState.handler = handler;
    }

    /** The task stamps the event with the time it is sent. */
    public static void report(String key, long timeMillis, Map extra) {
        handler.post(() -> new AdEventTask(EventDatabase.get(), key, extra).onResult(0));
    }

    /** Back in the foreground: the kept /adtrack posts go again, and a new day gets its heartbeat. */
    public static void onAppForeground() {
        handler.post(() -> EventDatabase.get().resend("adtrack"));
        HeartbeatReporter.reportHeartbeatIfNeeded();
    }
}
