package app.secure.storage;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * The parts of an offline package around its body (PackageDecoder). A package is: a flags byte
 * (1: the body is gzipped), the length of the RSA-encrypted AES key (two bytes) and that key, the
 * header's size in bytes (four bytes, HeaderReader), the AES/CFB-encrypted body (IV: MD5 of the AES
 * key), then the CRC32 and the byte count of everything before (eight bytes each).
 */
public class Crypto {

    public static class Header {
        public byte[] key;
        public boolean gzip;
    }

    public static Header readHeader(InputStream in) throws IOException {
        DataInputStream data = new DataInputStream(in);
        Header header = new Header();
        header.gzip = (data.readUnsignedByte() & 1) != 0;
        header.key = new byte[data.readUnsignedShort()];
        data.readFully(header.key);
        return header;
    }

    public static byte[] iv(byte[] aesKey) throws NoSuchAlgorithmException {
        return MessageDigest.getInstance("MD5").digest(aesKey);
    }

    /**
     * Reads the trailer and throws when the CRC32 or the count of the bytes read before it differ.
     */
    public static void verify(InputStream in, long checksum, long count) throws IOException {
        DataInputStream data = new DataInputStream(in);
        long expectedChecksum = data.readLong();
        long expectedCount = data.readLong();
        if (expectedChecksum != checksum || expectedCount != count) {
            throw new IOException("Package damaged: checksum " + checksum + " of " + count
                    + " bytes, expected " + expectedChecksum + " of " + expectedCount);
        }
    }
}
