package com.bytedance.applog.exposure;

/**
 * Stand-in for AppLog's view exposure manager (not served): AppLog's API names it; no member is called.
 */
public class ViewExposureManager {
}
