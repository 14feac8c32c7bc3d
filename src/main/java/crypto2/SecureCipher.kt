package crypto2

import android.util.Base64
import java.security.PublicKey
import java.security.spec.MGF1ParameterSpec
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.OAEPParameterSpec
import javax.crypto.spec.PSource
import javax.crypto.spec.SecretKeySpec

/**
 * The request envelope's cipher: the body is encrypted with AES-256-CBC under a fresh session key
 * and IV, and the session key is wrapped with the server's RSA public key (OAEP).
 */
object SecureCipher {
    enum class WrapMode { RsaBase64 }

    const val AES = "AES/CBC/PKCS5Padding"

    fun aes(mode: Int, key: ByteArray, iv: ByteArray, data: ByteArray): ByteArray =
        Cipher.getInstance(AES).run {
            init(mode, SecretKeySpec(key, "AES"), IvParameterSpec(iv))
            doFinal(data)
        }

    fun wrap(publicKey: PublicKey, paddingMode: String, key: ByteArray): ByteArray {
        val cipher: Cipher
        if (paddingMode == "SHA256") {
            cipher = Cipher.getInstance("RSA/ECB/OAEPPadding")
            cipher.init(Cipher.ENCRYPT_MODE, publicKey,
                OAEPParameterSpec("SHA-256", "MGF1", MGF1ParameterSpec.SHA256, PSource.PSpecified.DEFAULT))
        } else {
            cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding")
            cipher.init(Cipher.ENCRYPT_MODE, publicKey)
        }
        return cipher.doFinal(key)
    }

    fun b64(bytes: ByteArray): String = Base64.encodeToString(bytes, Base64.NO_WRAP)
}
