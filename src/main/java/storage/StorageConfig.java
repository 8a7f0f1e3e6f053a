package storage;

/**
 * Where AppLog keeps its data (a type that AppLog's API names; no member of it is called).
 */
public interface StorageConfig {
}
