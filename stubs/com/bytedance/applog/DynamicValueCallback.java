package com.bytedance.applog;

/**
 * Stand-in for AppLog's dynamic value callback (not served): AppLog's config names it; no member is called.
 */
public interface DynamicValueCallback<T> {
}
