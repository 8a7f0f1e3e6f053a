package com.bytedance.applog.store.kv;

/**
 * Stand-in for AppLog's key-value store settings (not served): only the default that AppConfig starts with.
 */
public class KVStoreConfig {
    public static final KVStoreConfig DEFAULT_CONFIG = new KVStoreConfig();
}
