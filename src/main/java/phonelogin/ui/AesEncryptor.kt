/*
 * Encrypts a phone number with AES, using a key read from the application's string resources, and
 * returns the ciphertext as single-line Base64, or null when any step throws.
 */
package phonelogin.ui

import android.util.Base64
import com.callaren.phonelogin.PhoneLoginHelper
import com.callaren.phonelogin.R
import java.nio.charset.Charset
import javax.crypto.Cipher
import javax.crypto.spec.SecretKeySpec

object AesEncryptor {
    fun encryptPhone(phoneNum: String): String? {
        // The key is read on every call; if its byte length is not a valid AES key size, init
        // throws and the method returns null.
        val KEY = PhoneLoginHelper.application.getString(R.string.pl_phone_aes_key)
        try {
            val cipher = Cipher.getInstance("AES/ECB/PKCS5Padding")
            val secretKey = SecretKeySpec(KEY.toByteArray(), "AES")
            cipher.init(Cipher.ENCRYPT_MODE, secretKey)
            val encryptedBytes = cipher.doFinal(
                phoneNum.toByteArray(
                    Charset.forName
                        ("UTF-8")
                )
            )
            return Base64.encodeToString(encryptedBytes, Base64.NO_WRAP)
        } catch (e: Exception) {
            println("Error encode: $e")
            return null
        }
    }
}
