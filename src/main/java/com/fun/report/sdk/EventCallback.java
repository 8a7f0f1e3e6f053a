package com.fun.report.sdk;

import app.report.ad.Logger;
import app.report.ad.ResultCallback;

/**
 * Told how a post of the app's events went: one that failed is kept (EventDatabase) and goes again
 * when the app is next in the foreground. The next callback, if any, is told the status.
 */
public class EventCallback implements HttpTask.Callback {
    final String kind;
    private final ResultCallback next;

    public EventCallback(ResultCallback next) {
        this("event", next);
    }

    EventCallback(String kind, ResultCallback next) {
        this.kind = kind;
        this.next = next;
    }

    @Override
    public void onResult(HttpTask task, int code) {
        if (code / 100 != 2) {
            Logger.warn(kind, "post failed (" + code + "), kept for later");
            EventDatabase.get().keep(kind, task.url, task.body);
        }
        if (next != null) {
            next.onResult(code);
        }
    }
}
