/*
 * Decrypts AES ciphertext strings: StringCodec decodes the text, a key is built from the key
 * string's raw bytes, and the result is read as UTF-8. Any failure, including empty input, prints
 * a stack trace and returns an empty string.
 */
package com.tools.app.common;

import android.text.TextUtils;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class AesUtil {


  public static String decryptAes(String string, String key) {

    try {
      if (TextUtils.isEmpty(key)) {
        throw new Exception("decrypt string can't null or empty");
      }

      if (TextUtils.isEmpty(string)) {
        throw new Exception("decrypt string can't null or empty");
      }
      // The key's byte length must suit AES, such as 16 bytes; other lengths fail in init and so
      // also return empty.
      SecretKeySpec k = createAesKey(key);
      Cipher p = Cipher.getInstance("AES");
      // 正式解密
      p.init(Cipher.DECRYPT_MODE, k);
      byte[] bresult = p.doFinal(StringCodec.decode(string));
      return new String(bresult, StandardCharsets.UTF_8);
    } catch (Exception e) {
      e.printStackTrace();
    }

    return "";
  }


  /**
   * 创建加解密的key
   */
  private static SecretKeySpec createAesKey(String key) {
    return new SecretKeySpec(key.getBytes(), "AES"); // 转化成JAVA的密钥格式
  }



}
