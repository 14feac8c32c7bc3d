/*
 * Encrypts single SharedPreferences values with AES/CBC, using the same layout as the file
 * storage. The Base64 text of IV plus ciphertext is stored under the caller's key, and the Base64
 * IV under that key with "_iv" appended. The public methods cache the caller's editor or
 * preferences in fields before the private helpers read them. Both methods are @Synchronized on
 * the object, so one cannot swap a field while the other is using it.
 */
package com.dorvavo.app2.helperPackages.security.localstorage.manager

import android.content.SharedPreferences
import android.util.Base64
import com.dorvavo.app2.helperPackages.security.localstorage.EncryptionUtils
import com.dorvavo.app2.helperPackages.utils.logOnFirebase
import java.security.SecureRandom
import javax.crypto.Cipher
import javax.crypto.SecretKey
import javax.crypto.spec.IvParameterSpec

object SecurePreferenceManager {

    /**
     * Set only by decryptFromPreferences; while it is null, both read helpers return null.
     */
    private var mSharedPref: SharedPreferences?=null
    /**
     * Set only by encryptAndSaveToPreferences, just before saveEncryptedValueToPreferences uses
     * it.
     */
    private var mEditor: SharedPreferences.Editor?=null

    private fun encrypt(value: String?, secretKey: SecretKey, iv: ByteArray): String {
        return try {
            val cipher = Cipher.getInstance("AES/CBC/PKCS7Padding")
            cipher.init(Cipher.ENCRYPT_MODE, secretKey, IvParameterSpec(iv))
            // A null value gives doFinal a null array, which throws, so "" is returned and nothing is stored.
            val encryptedData = cipher.doFinal(value?.toByteArray())
            val combined = ByteArray(iv.size + encryptedData.size)
            System.arraycopy(iv, 0, combined, 0, iv.size)
            System.arraycopy(encryptedData, 0, combined, iv.size, encryptedData.size)
            Base64.encodeToString(combined, Base64.DEFAULT)
        } catch (ex: Exception) {
            logOnFirebase(ex)
            ""
        }
    }
    /**
     * Same decoding as the file manager: skips the IV prefix by length and decrypts with the
     * separately stored IV. Any failure returns null.
     */
    private fun decrypt(encryptedValue: String, secretKey: SecretKey, iv: ByteArray): String? {
        return try {
            val cipher = Cipher.getInstance("AES/CBC/PKCS7Padding")
            cipher.init(Cipher.DECRYPT_MODE, secretKey, IvParameterSpec(iv))
            val encryptedData = Base64.decode(encryptedValue, Base64.DEFAULT).copyOfRange(iv.size, Base64.decode(encryptedValue, Base64.DEFAULT).size)
            val decryptedData = cipher.doFinal(encryptedData)
            String(decryptedData)
        } catch (ex: Exception) {
            logOnFirebase(ex)
            null
        }
    }


    private fun generateRandomInitializationVector(): ByteArray {
        val random = SecureRandom()
        val iv = ByteArray(16)
        random.nextBytes(iv)
        return iv
    }

    private fun getInitializationVectorFromPreferences(key: String): ByteArray? {
        // For key "token", the IV is read from "token_iv".
        return mSharedPref?.getString("${key}_iv", null)?.let {
            Base64.decode(it, Base64.DEFAULT)
        }
    }

    private fun saveEncryptedValueToPreferences(key: String?, encryptedValue: String?, iv: ByteArray) {
        // The outer apply is Kotlin's scope function; the inner apply() is Editor.apply, which
        // commits both strings together and writes to disk asynchronously.
        mEditor?.apply {
            putString(key, encryptedValue)
            putString("${key}_iv", Base64.encodeToString(iv, Base64.DEFAULT))
            apply()
        }
    }

    private fun getEncryptedValueFromPreferences(key: String): String? {
        return mSharedPref?.getString(key, null)
    }

    @Synchronized
    fun encryptAndSaveToPreferences(editor: SharedPreferences.Editor, key: String?, value: String?) {
        try {
            mEditor = editor
            EncryptionUtils.generateAndStoreKey("com.dorvavo.app2.sp_encryption_key")
            val iv = generateRandomInitializationVector()
            val encryptedValue = encrypt(value, EncryptionUtils.getSecretKey("com.dorvavo.app2.sp_encryption_key"), iv)
            // An empty result means encryption failed; nothing is written and any previous value
            // remains.
            if (encryptedValue.isNotEmpty()) saveEncryptedValueToPreferences(key, encryptedValue, iv)
        } catch (ex: Exception) {
            logOnFirebase(ex)
        }
    }

    @Synchronized
    fun decryptFromPreferences(sharedPreferences: SharedPreferences, key: String): String? {
        return try {
            mSharedPref = sharedPreferences
            EncryptionUtils.generateAndStoreKey("com.dorvavo.app2.sp_encryption_key")
            val encryptedValue = getEncryptedValueFromPreferences(key)
            val iv = getInitializationVectorFromPreferences(key)
            // Both the value and its IV must be present; if either entry is missing, the result is
            // null.
            return if (encryptedValue != null && iv != null) {
                decrypt(encryptedValue, EncryptionUtils.getSecretKey("com.dorvavo.app2.sp_encryption_key"), iv)
            } else {
                null
            }
        } catch (ex: Exception) {
            logOnFirebase(ex)
            null
        }
    }
}
