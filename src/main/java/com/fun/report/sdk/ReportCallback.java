package com.fun.report.sdk;

import app.report.ad.ResultCallback;

/**
 * Told how a post to /adtrack went; one that failed is kept, as EventCallback keeps the app's.
 */
public class ReportCallback extends EventCallback {
    public ReportCallback(ResultCallback next) {
        super("adtrack", next);
    }
}
