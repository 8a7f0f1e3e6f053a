package app.secure.storage;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Reads the last field of an offline package's header: the header's size in bytes (see Crypto).
 */
public class HeaderReader {
    public static int readHeaderSize(InputStream in) throws IOException {
        return new DataInputStream(in).readInt();
    }
}
