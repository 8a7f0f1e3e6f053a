package core;

import storage.StorageConfig;

/**
 * AppLog's store settings (AppConfig.storeConfig); no member of it is called.
 */
public class StoreConfig implements StorageConfig {
}
