package com.fun.report.sdk;

/**
 * While blocking is set, AppLifecycleTracker finishes every activity but AppStatusActivity. Nothing
 * in the app sets it.
 */
public class ActivityGuard {
    public static volatile boolean blocking;
}
