/*
 * Process-wide, insertion-ordered map from URL to CacheEntry, read under a lock on the map itself.
 */
package app.secure.storage;

import android.text.TextUtils;

import app.download.CacheEntry;

import java.util.LinkedHashMap;
import java.util.Map;

public class Registry {

  public static final Map<String, CacheEntry> entries;

  static {
    entries = new LinkedHashMap<>();
  }

  public static CacheEntry get(String url) {
    if (TextUtils.isEmpty(url)) {
      return null;
    }
    // Null or empty URLs, absent keys and keys mapped to null all give null.
    synchronized (entries) {
      if (entries.containsKey(url)) {
        return entries.get(url);
      }
      return null;
    }

  }
}
