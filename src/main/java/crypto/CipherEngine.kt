package crypto

import java.security.GeneralSecurityException
import java.security.MessageDigest
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

/** AES under a key made from a password; mode is Cipher's (1 encrypts, 2 decrypts). */
class CipherEngine {
    /** The input encrypted or decrypted, or null when that fails (a wrong key, say). */
    fun applyCipher(mode: Int, password: String, input: ByteArray): ByteArray? = try {
        val key = SecretKeySpec(MessageDigest.getInstance("SHA-256").digest(password.toByteArray()), "AES")
        Cipher.getInstance("AES/CBC/PKCS5Padding").run {
            init(mode, key, IvParameterSpec(ByteArray(16)))
            doFinal(input)
        }
    } catch (e: GeneralSecurityException) {
        null
    }

    /** Text that CryptoHelper.encrypt wrote ("[12, -3, ...]") decrypted for accountID; text it cannot decrypt comes back unchanged. */
    fun decryptString(cipherText: String, accountID: String): String = runCatching {
        val bytes = cipherText.removeSurrounding("[", "]").split(",").map { it.trim().toByte() }.toByteArray()
        applyCipher(Cipher.DECRYPT_MODE, accountID + "Lq3fz" + accountID + "bLti2", bytes)?.toString(Charsets.UTF_8)
    }.getOrNull() ?: cipherText
}
