package crypto2

import android.util.Base64
import plugin.config.PluginConfig
import javax.crypto.Cipher

/** Decrypts a server reply (Base64 of AES-256-CBC) with the session key and IV of its request. */
class CryptoUtils {
    companion object {
        @JvmStatic
        fun decryptWithKey(payload: String, sessionKey: ByteArray, initVector: ByteArray): String? =
            String(SecureCipher.aes(Cipher.DECRYPT_MODE, sessionKey, initVector, Base64.decode(payload, Base64.NO_WRAP)), Charsets.UTF_8)

        @JvmStatic
        fun decryptWithStoredKeys(payload: String): String? =
            decryptWithKey(payload, PluginConfig.keyBytes!!, PluginConfig.saltBytes!!)
    }
}
