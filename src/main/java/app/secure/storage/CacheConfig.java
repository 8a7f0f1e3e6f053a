/*
 * Builds one shared ConfigHolder once at class load and derives every interval from an 8-hour TTL
 * of 28,800,000 ms.
 */
package app.secure.storage;

import app.download.ConfigHolder;

public class CacheConfig {

  public static final ConfigHolder config;

  static {
    ConfigHolder def = new ConfigHolder();
    def.enabled = false;
    //Millis
    def.ttlMs = 8 * 60 * 60 * 1000; /* 8 hour */
    def.maxAgeMs  = def.ttlMs;
    // Retry is one eighth of the TTL, 3,600,000 ms (one hour), and poll below is one sixteenth,
    // 1,800,000 ms (30 minutes).
    def.retryMs = def.ttlMs/8;
    def.staleMs = def.ttlMs;
    def.pollMs = def.ttlMs/16;

    if (BuildConfig.enableLogging) {
      def.debugTtlMs = 1 * 60 * 1000; /* 1 minute */
    } else {
      def.debugTtlMs = def.ttlMs;
    }
    config = def;
  }

  public static ConfigHolder getConfig() {
    return config;
  }
}
