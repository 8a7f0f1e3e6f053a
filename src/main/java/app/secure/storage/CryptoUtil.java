/*
 * Supplies the hashing and byte helpers that SecureStore uses to name and key its stored entries.
 * hashString turns a string into 'a' followed by the lowercase hex of the SHA1 digest of the
 * string's UTF-16LE bytes. Results go into a shared 512-entry cache guarded by its own monitor.
 * toFixedBytes then cuts a fixed-length byte key from such a string. Random bytes come from a
 * lazily created SecureRandom, and buildSalt joins caller key material with the app package name.
 */
package app.secure.storage;

import android.content.Context;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.Random;

public class CryptoUtil {
    public static SecureRandom secureRandom;
    public static final StringLruCache cache = new StringLruCache(512);
    /**
     * Holds one MessageDigest per thread, because a digest keeps internal state between calls;
     * hashString resets a reused instance before digesting.
     */
    public static final ThreadLocal<MessageDigest> digestHolder = new ThreadLocal<>();
    public static final char[] hexDigits = "0123456789abcdef".toCharArray();

    public static synchronized SecureRandom getSecureRandom() {
        if (secureRandom == null) {
            try {
                secureRandom = new SecureRandom();
            } catch (NullPointerException e) {
                // 建立失敗時保留 null，呼叫端改用 Random
            }
        }
        return secureRandom;
    }

    /**
     * 取得指定長度的隨機位元組。
     */
    public static byte[] randomBytes(int length) {
        byte[] bytes = new byte[length];
        SecureRandom ran = getSecureRandom();
        // getSecureRandom returns null only when construction threw, and in that case the bytes
        // come from java.util.Random.
        if (ran != null) {
            ran.nextBytes(bytes);
        } else {
            Random r = new Random();
            r.nextBytes(bytes);
        }
        return bytes;
    }

    /**
     * 從字串第 2 個字元起取各字元的低位元組，填入固定長度的陣列，不足處補 0。
     */
    public static byte[] toFixedBytes(String text, int fixedLength) {
        if (text == null) {
            return null;
        }
        int input = fixedLength;
        int textLength = text.length();
        int useLength = textLength;
        // The first character is always skipped. Example: a 41-character hashString result with
        // fixedLength 16 passes 41 >= 17, so bytes 0..15 are the 16 hex digits after the 'a'.
        // "abc" gives useLength 2, so the bytes are 'b', 'c', then zeros. "" gives -1, so every
        // byte is zero.
        if ((textLength >= input + 1)) {
            useLength = input;
        } else {
            useLength -= 1;
        }
        byte[] result = new byte[input];
        for (int i = 0; i < input; i++) {
            if (i < useLength) {
                // The cast keeps only the low 8 bits of each char.
                result[i] = (byte) text.charAt(i + 1);
            } else {
                result[i] = 0;
            }
        }
        return result;
    }

    /**
     * 計算字串的 SHA1 雜湊，結果會被快取。
     *
     * @param str 輸入字串
     * @return 以 'a' 開頭、後接 40 位十六進位的字串；無法取得 SHA1 時返回 null
     */
    public static String hashString(String str) {
        if (str == null) {
            return null;
        }
        // 先查快取
        synchronized (cache) {
            String cachedValue = (String) cache.get(str);
            // A hit skips the digest entirely. A null result is never cached, so a failed hash is
            // retried on the next call.
            if (cachedValue != null) {
                return cachedValue;
            }
        }
        MessageDigest digester = digestHolder.get();
        if (digester == null) {
            try {
                digester = MessageDigest.getInstance("SHA1");
            } catch (NoSuchAlgorithmException e) {
            } catch (NullPointerException e) {
            }
            // When getInstance fails, null is stored, so later calls on this thread try again.
            digestHolder.set(digester);
        } else {
            digester.reset();
        }

        String result = null;
        if (digester != null) {
            byte[] input = toUtf16Bytes(str);
            // A 20-byte SHA1 digest becomes 41 characters.
            result = hexWithPrefix('a', digester.digest(input));
            synchronized (cache) {
                cache.put(str, result);
            }
        }
        return result;
    }

    public static String hexWithPrefix(char prefix, byte[] hashed) {
        final char[] out = new char[2 * hashed.length + 1];
        out[0] = prefix;
        for (int i = 0; i < hashed.length; i++) {
            // Masking undoes sign extension. Example: byte 0xAF gives v=175, so the high nibble 10
            // becomes 'a' and the low nibble 15 becomes 'f'.
            int v = hashed[i] & 0xFF;
            out[1 + 2 * i] = hexDigits[v >>> 4];
            out[1 + 2 * i + 1] = hexDigits[v & 0x0F];
        }
        return new String(out);
    }

    public static byte[] toUtf16Bytes(String s) {
        final char[] chars = s.toCharArray();
        final int n = chars.length;
        final byte[] b = new byte[n * 2];
        for (int i = 0; i < n; i++) {
            final byte low = (byte) chars[i];
            // 第二個位元組取自字元的高位元組
            final byte high = (byte) (chars[i] >> 8);
            // Putting the low byte first yields UTF-16LE code units with no byte-order mark; 'A'
            // (0x0041) becomes 0x41, 0x00.
            b[i + i] = low;
            b[i + i + 1] = high;
        }
        return b;
    }

    /**
     * 建立一組應用程式專屬的密碼組，作為密鑰的素材。
     * 素材依序由 bitKey、應用程式包名稱和 presalt 組成。
     */
    public static char[] buildSalt(Context appContext, String presalt, char[] bitKey) {
        final String packageName = appContext.getPackageName();
        // Example: a 4-char bitKey, package "a.b" and presalt "xy" give 9 chars. Indexes 0–3 hold
        // bitKey, 4–6 the package and 7–8 presalt.
        final char[] salt = new char[bitKey.length + packageName.length() + presalt.length()];
        int index = 0;
        System.arraycopy(bitKey, 0, salt, index, bitKey.length);
        index += bitKey.length;
        System.arraycopy(packageName.toCharArray(), 0, salt, index, packageName.length());
        index += packageName.length();
        System.arraycopy(presalt.toCharArray(), 0, salt, index, presalt.length());
        return salt;
    }
}
