package app.secure.storage;

import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES of a SecureStore's values: the key comes from the key material (SHA-256 of it, first 16
 * bytes), each value's 16 salt bytes are its IV. A failure (a wrong key included) gives null.
 */
public final class CipherEngine {
    public final SecretKeySpec key;

    public CipherEngine(char[] keyMaterial) {
        ByteBuffer bytes = StandardCharsets.UTF_8.encode(CharBuffer.wrap(keyMaterial));
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(Arrays.copyOf(bytes.array(), bytes.limit()));
            key = new SecretKeySpec(Arrays.copyOf(digest, 16), "AES");
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    public byte[] encrypt(byte[] data, byte[] salt) {
        return run(Cipher.ENCRYPT_MODE, data, salt);
    }

    public byte[] decrypt(byte[] data, byte[] salt) {
        return run(Cipher.DECRYPT_MODE, data, salt);
    }

    public byte[] run(int mode, byte[] data, byte[] salt) {
        if (data == null || salt == null) {
            return null;
        }
        try {
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(mode, key, new IvParameterSpec(salt));
            return cipher.doFinal(data);
        } catch (Exception e) {
            return null;
        }
    }
}
