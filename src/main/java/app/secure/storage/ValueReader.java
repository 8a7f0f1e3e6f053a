package app.secure.storage;

/**
 * Turns the stored bytes of a value back into the value.
 */
public interface ValueReader<T> {
    T read(byte[] data);
}
