package app.secure.storage;

/**
 * Ints as four big-endian bytes.
 */
public final class ByteCodec {
    public static byte[] encodeInt(int value) {
        return new byte[]{(byte) (value >>> 24), (byte) (value >>> 16), (byte) (value >>> 8), (byte) value};
    }

    /** -1 when the bytes are not four. */
    public static int decodeInt(byte[] bytes) {
        if (bytes.length != 4) {
            return -1;
        }
        return (bytes[0] & 0xFF) << 24 | (bytes[1] & 0xFF) << 16 | (bytes[2] & 0xFF) << 8 | (bytes[3] & 0xFF);
    }
}
