package app.download;

/**
 * What Registry keeps for a URL.
 */
public class CacheEntry {
}
