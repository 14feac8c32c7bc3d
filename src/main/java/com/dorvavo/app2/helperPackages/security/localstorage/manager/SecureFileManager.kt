/*
 * Stores a string in an app-private file, encrypted with AES/CBC under a key that EncryptionUtils
 * holds under a fixed alias. encryptAndSaveToFile makes sure the key exists and draws a fresh
 * 16-byte IV. It then encrypts and writes two serialized objects in order: the Base64 text (IV
 * followed by ciphertext) and then the raw IV. decryptFromFile opens the file twice, reading the
 * text the first time and skipping it to reach the IV the second time, and decrypts only when both
 * reads succeed. Failures are logged through logOnFirebase and show up as an empty string, a null
 * or a skipped write.
 */
package com.dorvavo.app2.helperPackages.security.localstorage.manager

import android.content.Context
import android.util.Base64
import com.dorvavo.app2.helperPackages.base.DorvaVoApplication
import com.dorvavo.app2.helperPackages.security.localstorage.EncryptionUtils
import com.dorvavo.app2.helperPackages.utils.logOnFirebase
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.ObjectInputStream
import java.io.ObjectOutputStream
import java.security.SecureRandom
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec

object SecureFileManager {

    /**
     * Returns Base64 of the IV bytes followed by the ciphertext. For example, a 5-byte input pads
     * to 16 bytes, so the combined array is 32 bytes and the text is 44 characters plus the line
     * break that Base64.DEFAULT adds.
     */
    private fun encrypt(value: String, iv: ByteArray): String {
        return try {
            val cipher = Cipher.getInstance("AES/CBC/PKCS7Padding")
            val spec = IvParameterSpec(iv)
            cipher.init(Cipher.ENCRYPT_MODE, EncryptionUtils.getSecretKey("com.dorvavo.app2.file_encryption_key"), spec)
            val encryptedData = cipher.doFinal(value.toByteArray())

            // Creating a combined array where iv length is same as block size (16 bytes here)
            val combined = ByteArray(iv.size + encryptedData.size)
            System.arraycopy(iv, 0, combined, 0, iv.size)
            System.arraycopy(encryptedData, 0, combined, iv.size, encryptedData.size)

            Base64.encodeToString(combined, Base64.DEFAULT)
        } catch (ex: Exception) {
            // The empty string marks failure; encryptAndSaveToFile checks for it and skips the
            // write.
            logOnFirebase(ex)
            ""
        }
    }

    /**
     * The cipher uses the IV passed in, which is the separately stored copy; the IV prefix inside
     * the Base64 text is only skipped by length and is never compared.
     */
    private fun decrypt(encryptedContent: String, iv: ByteArray): String? {
        return try {
            val cipher = Cipher.getInstance("AES/CBC/PKCS7Padding")
            val spec = IvParameterSpec(iv)
            cipher.init(Cipher.DECRYPT_MODE, EncryptionUtils.getSecretKey("com.dorvavo.app2.file_encryption_key"), spec)
            // Extracting data without iv from the combined array
            val encryptedData = Base64.decode(encryptedContent, Base64.DEFAULT).copyOfRange(iv.size, Base64.decode(encryptedContent, Base64.DEFAULT).size)
            // If the decoded text is shorter than the IV, copyOfRange throws. A wrong key, wrong
            // IV or bad padding throws here. Each of these returns null.
            val decryptedData = cipher.doFinal(encryptedData)
            // Decodes the bytes as UTF-8, matching the toByteArray call in encrypt.
            String(decryptedData)
        } catch (ex: Exception) {
            logOnFirebase(ex)
            null
        }
    }

    // Generates a random 16-byte initialization vector
    private fun generateRandomInitializationVector(): ByteArray {
        val random = SecureRandom()
        // 16 bytes is the AES block size, which is the IV length CBC requires; any other length
        // would make cipher.init throw.
        val iv = ByteArray(16)
        random.nextBytes(iv)
        return iv
    }

    // Function to get iv from the file (Used in decryption)
    fun getInitializationVectorFromFile(fileName: String): ByteArray? {
        return try {
            // A missing file throws FileNotFoundException, which is logged and turned into null.
            val fileInputStream: FileInputStream = DorvaVoApplication.context.openFileInput(fileName)
            fileInputStream.use {
                val objectInputStream = ObjectInputStream(fileInputStream)
                // Skip the encrypted content, which is stored before the iv
                objectInputStream.readObject()
                // The cast fails if the second object is not a byte array, which also yields null.
                val iv = objectInputStream.readObject() as ByteArray
                objectInputStream.close()
                fileInputStream.close()
                iv
            }
        } catch (ex: Exception) {
            logOnFirebase(ex)
            null
        }
    }


    // Store the encrypted content and Initialization Vector to the file
    private fun saveEncryptedContentToFile(fileName: String, encryptedContent: String?, iv: ByteArray) {
        try {
            // MODE_PRIVATE truncates any existing file, so each save replaces the previous content
            // and IV together.
            val fileOutputStream: FileOutputStream = DorvaVoApplication.context.openFileOutput(fileName, Context.MODE_PRIVATE)
            fileOutputStream.use {
                val objectOutputStream = ObjectOutputStream(fileOutputStream)
                // Readers depend on this order: the String first, then the ByteArray.
                objectOutputStream.writeObject(encryptedContent)
                objectOutputStream.writeObject(iv)
                objectOutputStream.close()
                fileOutputStream.close()
            }
        } catch (ex: IOException) {
            logOnFirebase(ex)
        }
    }

    // Retrieve encrypted content from the file
    private fun getEncryptedContentFromFile(fileName: String): String? {
        return try {
            val fileInputStream: FileInputStream = DorvaVoApplication.context.openFileInput(fileName)
            fileInputStream.use {
                val objectInputStream = ObjectInputStream(fileInputStream)
                // Reads only the first object; the IV after it is ignored here.
                val encryptedContent = objectInputStream.readObject() as String
                objectInputStream.close()
                fileInputStream.close()
                encryptedContent
            }
        } catch (ex: Exception) {
            logOnFirebase(ex)
            null
        }
    }

    /**
     * Encrypted the data using EncryptionUtils and store it to file
     */
    fun encryptAndSaveToFile(fileName: String, content: String) {
        // Runs before encrypt because encrypt fetches the key by the same alias.
        EncryptionUtils.generateAndStoreKey("com.dorvavo.app2.file_encryption_key")
        val iv = generateRandomInitializationVector()
        val encryptedContent = encrypt(content, iv)
        // On an encryption failure the existing file, if any, is left unchanged.
        if (encryptedContent.isEmpty()) return
        saveEncryptedContentToFile(fileName, encryptedContent, iv)
    }

    /**
     * Decrypted the data if file exists and return the decrypted content
     */
    fun decryptFromFile(fileName: String): String? {
        EncryptionUtils.generateAndStoreKey("com.dorvavo.app2.file_encryption_key")
        val encryptedContent = getEncryptedContentFromFile(fileName)
        // Opens the file a second time, since getEncryptedContentFromFile already closed its
        // stream.
        val iv = getInitializationVectorFromFile(fileName)
        return if (encryptedContent != null && iv != null) {
            decrypt(encryptedContent, iv)
        } else {
            null
        }
    }
}
