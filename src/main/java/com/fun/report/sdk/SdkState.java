package com.fun.report.sdk;

import android.os.Handler;

import androidx.annotation.NonNull;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;

import app.report.ad.ConfigListener;
import app.report.ad.Logger;
import app.report.ad.ReportPrefs;
import app.report.ad.ReportUrlBuilder;

/**
 * A config loader of the report SDK: when needsFetch says so, it GETs its path (with the report
 * URL's parameters) on the SDK's worker and hands the JSON answer to handleConfig. A failed fetch,
 * or an answer that handleConfig does not take, is retried (retryLoad).
 */
public abstract class SdkState {
    /** Whether the app is in the foreground (AppLifecycleTracker). */
    public static volatile boolean foreground;
    /** The SDK's worker (EventStore.start). */
    public static Handler handler;

    /**
     * Whether a retry may fetch now: the app was in the foreground when this loader's last fetch
     * ended. Else a retry is parked in pendingTask until the app is back (AppLifecycleTracker).
     */
    public boolean ready = true;
    public Runnable pendingTask;

    @NonNull
    public abstract String getRequestPath();

    @NonNull
    public abstract String getLoaderName();

    /** True when the answer is taken; false to try again. */
    public abstract boolean handleConfig(@NonNull JSONObject response);

    public abstract boolean needsFetch();

    /** Checks after delay milliseconds whether to fetch, and fetches. */
    public void schedulePoll(long delay) {
        handler.postDelayed(() -> {
            if (needsFetch()) {
                doLoad(ReportPrefs.getEventCount(getLoaderName()));
            }
        }, delay);
    }

    /** One fetch, the retryCount-th in a row; the count and the time are kept under the loader's name. */
    public void doLoad(int retryCount) {
        String name = getLoaderName();
        ReportPrefs.getPrefs().edit().putInt("key_event_count_" + name, retryCount + 1).apply();
        ReportPrefs.setEventTime(name, System.currentTimeMillis());
        boolean taken;
        try {
            String url = ReportUrlBuilder.buildUrl(ReportManager.context, getRequestPath());
            taken = handleConfig(new JSONObject(HttpTask.request("GET", url, null)));
        } catch (IOException | JSONException e) {
            Logger.warn(name, "fetch failed: " + e);
            ConfigListener listener = ReportManager.getConfigListener();
            if (listener != null) {
                listener.onFailure(name + ": " + e.getMessage());
            }
            taken = false;
        }
        ready = foreground;
        if (taken) {
            ReportPrefs.getPrefs().edit().remove("key_event_count_" + name).apply();
        } else {
            retryLoad(false);
        }
    }

    /** Up to 10 fetches in a row, 10 s apart (needEvent: at once). */
    public void retryLoad(boolean needEvent) {
        int retryCount = ReportPrefs.getEventCount(getLoaderName());
        if (retryCount >= 10) {
            Logger.info(getLoaderName() + " gave up after " + retryCount + " fetches");
        } else if (!ready) {
            pendingTask = () -> retryLoad(needEvent);
        } else if (needEvent) {
            doLoad(retryCount);
        } else {
            handler.postDelayed(() -> doLoad(retryCount), 10_000);
        }
    }

    /** The app is in the foreground again: a parked retry runs. */
    public void resume() {
        handler.post(() -> {
            ready = true;
            Runnable task = pendingTask;
            pendingTask = null;
            if (task != null) {
                task.run();
            }
        });
    }
}
