package app.secure.storage;

import java.util.ArrayDeque;

/**
 * A value waiting to be written: its key, value and encoder, and once the writer has them, its
 * storage name and encrypted bytes (null: remove). Entries are reused through obtain and recycle.
 */
public final class PendingEntry {
    public static final ArrayDeque<PendingEntry> pool = new ArrayDeque<>();

    public String key;
    public Object value;
    public ValueWriter<?> encoder;
    public String name;
    public byte[] bytes;

    public static PendingEntry obtain() {
        synchronized (pool) {
            PendingEntry entry = pool.poll();
            return entry != null ? entry : new PendingEntry();
        }
    }

    public void recycle() {
        key = null;
        value = null;
        encoder = null;
        name = null;
        bytes = null;
        synchronized (pool) {
            if (pool.size() < 32) {
                pool.push(this);
            }
        }
    }
}
