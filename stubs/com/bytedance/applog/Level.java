package com.bytedance.applog;

/**
 * Stand-in for AppLog's level type (not served): AppLog's API names it; no value of it is used.
 */
public enum Level {
}
