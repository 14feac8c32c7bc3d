/*
 * Encrypts and decrypts string values by cipher mode, using cipher, accountID and mode, which must
 * all be set before the first call because they are lateinit. In MEDIUM mode only keys in
 * MEDIUM_CRYPT_KEYS are transformed. Text wrapped in square brackets is treated as ciphertext:
 * encrypt leaves it alone and decrypt acts only on it.
 */
package crypto

import com.clevertap.android.sdk.Constants
import java.nio.charset.StandardCharsets

class CryptoHelper {

    lateinit var cipher: CipherEngine
    lateinit var accountID: String
    lateinit var mode: CipherMode
    var flags: Int = 0b00000

    fun encrypt(plainText: String, key: String): String? {
        when (mode) {
            CipherMode.NONE -> return plainText
            CipherMode.MEDIUM -> {
                // The bracket check stops an already encrypted value from being encrypted a second
                // time.
                if (Constants.MEDIUM_CRYPT_KEYS.contains(key) && !Brackets.isBracketed(plainText)) {
                    val fragment = "$accountID"+"Lq3fz"+"$accountID"+"bLti2"
                    val encrypted =
                        cipher.applyCipher(1, fragment, plainText.toByteArray(StandardCharsets.UTF_8))
                    // Returns the array's contentToString form, such as [3, -7], whose brackets
                    // let decrypt recognise it later; returns null when the cipher returns null.
                    return encrypted?.contentToString()
                }
                return plainText
            }
        }
    }

    fun decrypt(cipherText: String, key: String): String {
        if (!Brackets.isBracketed(cipherText)) {
            return cipherText
        } else {
            when (mode) {
                CipherMode.MEDIUM -> {
                    return if (Constants.MEDIUM_CRYPT_KEYS.contains(key)) {
                        cipher.decryptString(cipherText, accountID)
                    } else {
                        cipherText
                    }
                }

                else -> {
                    // Any mode except MEDIUM, NONE included, decrypts every bracketed value
                    // whatever the key.
                    return cipher.decryptString(cipherText, accountID)
                }
            }
        }
    }

    object Brackets{
        fun isBracketed(plainText: String): Boolean{
            return plainText.startsWith('[') && plainText.endsWith(']')
        }
    }

    enum class Algorithm {
        AES,
    }

    enum class CipherMode(private val value: Int) {
        NONE(0),
        MEDIUM(1);

        fun intValue(): Int = value
    }

}
