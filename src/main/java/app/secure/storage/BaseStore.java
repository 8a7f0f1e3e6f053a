package app.secure.storage;

/**
 * A named section of a SecurePrefs: values by key, each read and written through its codec.
 */
public abstract class BaseStore {
    /** The value of a key that was removed. */
    public static final Object ABSENT = new Object();

    public abstract <T> T get(String key, T defVal, ValueReader<?> decoder);

    public abstract <T> boolean put(String key, T value, ValueWriter<?> encoder);

    /** Returns once every value put before has been written. */
    public abstract void flush();
}
