/*
 * Wraps a stream and keeps a running CRC32 and byte count of everything read through it; with
 * mark, reset and skip turned off, the sum covers exactly the bytes a reader consumed, in order.
 */
package app.secure.storage;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.zip.CRC32;

public class ChecksumInputStream extends FilterInputStream {

  public final CRC32 crc = new CRC32();
  public int count = 0;

  public ChecksumInputStream(InputStream in) {
    super(in);
  }

  @Override
  public int read() throws IOException {
    int i = this.in.read();
    this.crc.update(i);
    this.count += 1;
    return i;
  }

  @Override
  public int read(byte[] buffer, int off, int len) throws IOException {
    int size = this.in.read(buffer, off, len);
    // Only positive reads touch the sum, so -1 at end of stream and zero-length reads leave the
    // CRC and count unchanged.
    if (size > 0) {
      this.crc.update(buffer, off, size);
      this.count += size;
    }
    return size;
  }

  public long getCount() {
    return this.count;
  }

  /**
   * Ignoring close keeps the wrapped stream open even when an outer stream closes this one.
   */
  @Override
  public void close() throws IOException {
    // do nothing
  }

  public long getChecksum() {
    return this.crc.getValue();
  }

  @Override
  public synchronized void mark(int readlimit) {
  }

  @Override
  public boolean markSupported() {
    return false;
  }

  @Override
  public synchronized void reset() throws IOException {
  }

  @Override
  public long skip(long n) throws IOException {
    return 0;
  }
}
