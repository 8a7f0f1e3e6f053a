/*
 * Wraps a stream and counts remaining down by each byte read or skipped. Once it reaches zero,
 * every read reports end of stream even if the stream underneath has more. A negative limit counts
 * as zero.
 */
package app.secure.storage;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Reads at most limit bytes of the stream under it, then ends.
 */
public class LimitedInputStream extends FilterInputStream {
    public long remaining;

    public LimitedInputStream(InputStream in, long limit) {
        super(in);
        this.remaining = Math.max(0, limit);
    }

    @Override
    public int read() throws IOException {
        if (remaining <= 0) {
            return -1;
        }
        int b = in.read();
        if (b >= 0) {
            remaining--;
        }
        return b;
    }

    @Override
    public int read(byte[] buffer, int off, int len) throws IOException {
        if (remaining <= 0) {
            return -1;
        }
        // The request is clipped to what remains: with 10 left and len 4096, at most 10 bytes are
        // read. The cast cannot overflow because the minimum never exceeds len.
        int size = in.read(buffer, off, (int) Math.min(len, remaining));
        if (size > 0) {
            remaining -= size;
        }
        return size;
    }

    @Override
    public long skip(long n) throws IOException {
        long skipped = in.skip(Math.min(n, remaining));
        remaining -= skipped;
        return skipped;
    }

    @Override
    public int available() throws IOException {
        return (int) Math.min(in.available(), remaining);
    }

    /**
     * Marking is refused because reset would bring back bytes without restoring remaining.
     */
    @Override
    public boolean markSupported() {
        return false;
    }
}
