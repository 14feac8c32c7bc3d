/*
 * Creates and loads AES keys kept in the Android keystore. generateAndStoreKey makes a CBC/PKCS7
 * encrypt-and-decrypt key under an alias only if that alias is absent. getKey reads a key back by
 * alias and regenerates it once when the keystore reports it permanently invalidated.
 * getEncryptionKey fetches the database key, and getSecretKey fetches the key under any given
 * alias.
 */
package com.dorvavo.app2.helperPackages.security.localstorage

import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyPermanentlyInvalidatedException
import android.security.keystore.KeyProperties

import com.dorvavo.app2.helperPackages.security.localstorage.EncryptionKeys.AES_ALGO
import com.dorvavo.app2.helperPackages.security.localstorage.EncryptionKeys.ANDROID_KEY_STORE
import com.dorvavo.app2.helperPackages.utils.logOnFirebase

import java.security.Key
import java.security.KeyStore

import javax.crypto.KeyGenerator
import javax.crypto.SecretKey

object EncryptionUtils {

    /**
     * Loads the keystore on every call. A permanently invalidated key is deleted, then triggers
     * generation under the same alias and a second lookup. Any other failure is rethrown wrapped in a
     * RuntimeException.
     */
    private inline fun <reified T> getKey(alias: String): T {
        val keyStore = KeyStore.getInstance(ANDROID_KEY_STORE).apply { load(null) }
        try {
            return keyStore.getKey(alias, null) as T
        } catch (e: Exception) {
            when (e) {
                is KeyPermanentlyInvalidatedException -> {
                    keyStore.deleteEntry(alias)
                    // generateAndStoreKey checks containsAlias first, so the entry must be deleted
                    // beforehand; otherwise it would do nothing and the stale key would stay.
                    generateAndStoreKey(alias)
                    return keyStore.getKey(alias, null) as T
                }
                else -> throw RuntimeException("Error getting key", e)
            }
        }
    }

    private fun isKeyPairExist(alias: String): Boolean {
        val keyStore = KeyStore.getInstance(ANDROID_KEY_STORE)
        keyStore.load(null)
        return keyStore.containsAlias(alias)
    }

    fun generateAndStoreKey(key: String) {
        try {
            if (!isKeyPairExist(key)) {
                val keyGenerator = KeyGenerator.getInstance(AES_ALGO, ANDROID_KEY_STORE)
                val parameterBuilder = KeyGenParameterSpec.Builder(
                    key,
                    KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT
                )
                    .setBlockModes(KeyProperties.BLOCK_MODE_CBC)
                    .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_PKCS7)
                    .setRandomizedEncryptionRequired(false)
                keyGenerator.init(parameterBuilder.build())
                keyGenerator.generateKey()
            }
        }catch (e:Exception){
            // Failures are only logged, so the caller gets no signal, and a later getKey for this
            // alias may find no key.
            logOnFirebase(e)
        }
    }

    //returns the database encryption key
    fun getEncryptionKey() = getKey<Key>(EncryptionKeys.DB_KEY_ALIAS)

    fun getSecretKey(key: String): SecretKey = getKey(key)
}
