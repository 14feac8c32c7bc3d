package crypto2

import plugin.config.PluginConfig
import java.security.SecureRandom
import java.security.interfaces.RSAPublicKey
import javax.crypto.Cipher

/**
 * Encrypts one request body. The session key and IV of the last request are kept in PluginConfig
 * (keyBytes, saltBytes), where CryptoUtils.decryptWithStoredKeys reads them for its reply.
 */
class SecureCipherBuilder {
    var publicKey: RSAPublicKey? = null
    var paddingMode: String = "SHA256"
    var wrapMode: SecureCipher.WrapMode = SecureCipher.WrapMode.RsaBase64
    var extraData: String? = null

    fun encrypt(plain: String): CipherPayload? {
        val key = publicKey ?: return null
        val random = SecureRandom()
        val sessionKey = ByteArray(32).also { random.nextBytes(it) }
        val initVector = ByteArray(16).also { random.nextBytes(it) }
        val ct = SecureCipher.aes(Cipher.ENCRYPT_MODE, sessionKey, initVector, plain.toByteArray(Charsets.UTF_8))
        PluginConfig.keyBytes = sessionKey
        PluginConfig.saltBytes = initVector
        return CipherPayload(
            SecureCipher.b64(SecureCipher.wrap(key, paddingMode, sessionKey)),
            SecureCipher.b64(initVector),
            SecureCipher.b64(ct),
            extraData,
            sessionKey,
            initVector
        )
    }
}
