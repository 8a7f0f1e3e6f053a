/*
 * String-to-string LRU cache; with default sizing, capacity counts entries.
 */
package app.secure.storage;

import androidx.collection.LruCache;

public final class StringLruCache extends LruCache<String, String> {

    public StringLruCache(int capacity) {
        super(capacity);
    }
}
