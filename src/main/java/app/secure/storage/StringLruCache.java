package app.secure.storage;

public final class StringLruCache extends LruCache2<String, String> {

    public StringLruCache(int capacity) {
        super(capacity);
    }
}
