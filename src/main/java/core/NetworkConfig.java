package core;

/**
 * AppLog's network routes (a type that AppLog's API names; no member of it is called).
 */
public interface NetworkConfig {
}
