package app.download;

/**
 * Timings of the download cache (CacheConfig), in milliseconds.
 */
public class ConfigHolder {
    public boolean enabled;
    public long ttlMs;
    public long maxAgeMs;
    public long retryMs;
    public long staleMs;
    public long pollMs;
    public long debugTtlMs;
}
