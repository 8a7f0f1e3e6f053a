package com.fun.report.sdk;

import app.report.ad.LifecycleResumeObserver;

/**
 * AppLog's config polling (/jinit) in the app's foreground and background.
 */
public class AppLogReporter {

    /** Back in the foreground: a /jinit poll that came due in the background runs now. */
    public static void retryPendingEvents() {
        LifecycleResumeObserver.INSTANCE.resume();
    }
}
