package app.secure.storage;

/**
 * Turns a value into the bytes that are stored.
 */
public interface ValueWriter<T> {
    byte[] write(T value);
}
