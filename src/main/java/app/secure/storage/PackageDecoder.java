/*
 * Decrypts a package stream whose header carries an RSA-encrypted AES key, optionally gunzips the
 * body, copies it to a destination and then verifies a CRC32 over the bytes read. decode only
 * prepares the ciphers and a 64 KiB buffer; decodeWith builds the chain src → ChecksumInputStream
 * → LimitedInputStream → CipherInputStream → optional GZIPInputStream and drains it. The public
 * fields keep that chain for inspection after a call.
 */
package app.secure.storage;

import java.io.InputStream;
import java.io.OutputStream;
import java.security.Key;
import java.util.zip.GZIPInputStream;

import javax.crypto.Cipher;
import javax.crypto.CipherInputStream;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class PackageDecoder {
  public InputStream is = null;
  public ChecksumInputStream checksum = null;
  public LimitedInputStream stream = null;
  public CipherInputStream dcStream =  null;
  public GZIPInputStream gzStream = null;
  public InputStream header = null;
  public InputStream out = null;

  /**
   * Decode data.
   * @return true if the data is decoded and verified.
   */
  public boolean decode(InputStream src, long length, OutputStream dst, Key key) throws Exception {
    Cipher rsaCipher = null;
    try {
      rsaCipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
      rsaCipher.init(Cipher.DECRYPT_MODE, key);
    } catch (Exception e) {
      rsaCipher = null;
    }
    // A key the RSA cipher rejects yields false rather than an exception; later failures propagate
    // to the caller.
    if (rsaCipher == null) {
      return false;
    }

    Cipher aesCipher = Cipher.getInstance("AES/CFB/NoPadding");
    byte[] buffer = new byte[65536];

    return this.decodeWith(src, length, dst, rsaCipher, aesCipher, buffer);
  }

  public boolean decodeWith(InputStream src, long length, OutputStream dst, Cipher rsaCipher, Cipher aesCipher, byte[] buffer) throws Exception {
    if (rsaCipher == null) {
      return false;
    }

    this.is = src;
    this.checksum = new ChecksumInputStream(this.is);
    this.header = this.checksum;

    // The header is read through the checksum wrapper, so its bytes are part of the CRC and the
    // count.
    Crypto.Header ch = Crypto.readHeader(this.header);

    int headerSize = HeaderReader.readHeaderSize(this.header);
    byte[] aesKey = rsaCipher.doFinal(ch.key);

    SecretKeySpec aesKeySpec = new SecretKeySpec(aesKey, "AES");
    IvParameterSpec aesIv = new IvParameterSpec(Crypto.iv(aesKey));
    aesCipher.init(Cipher.DECRYPT_MODE, aesKeySpec, aesIv);

    // The body is bounded to length minus headerSize minus 16; for example, length 1000 with
    // headerSize 256 allows 728 bytes.
    this.stream = new LimitedInputStream(this.checksum, length - (headerSize + 16));
    this.dcStream = new CipherInputStream(this.stream, aesCipher);

    if (ch.gzip) {
      this.gzStream = new GZIPInputStream(this.dcStream, 8192);
      this.out = this.gzStream;
    } else {
      this.out = this.dcStream;
    }

    try {
      while (true) {
        int count = this.out.read(buffer);
        if (count > 0) {
          dst.write(buffer, 0, count);
        }
        if (count <= 0) {
          break;
        }
      }
    } finally {
      dst.close();
      this.out.close();
    }

    // get checksum before check.
    long readChecksum = this.checksum.getChecksum();
    long readBytes = this.checksum.getCount();
    // The sum and count passed here are taken after the body is drained, so they cover the header
    // bytes as well as the body.
    Crypto.verify(this.checksum, readChecksum, readBytes);

    if (DebugFlags.enabled) {
      Logger.log("Decode sucess. data integraty is verified.");
    }

    return true;
  }
}
