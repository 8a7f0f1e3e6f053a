package com.bytedance.applog.oneid;

/**
 * Stand-in for AppLog's id binding callback (not served): AppLog's API names it; no member is called.
 */
public interface IDBindCallback {
}
