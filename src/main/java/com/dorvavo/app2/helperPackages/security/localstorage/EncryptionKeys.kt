/*
 * Shared names for the keystore aliases of the file, shared-preference and database keys, the AES
 * algorithm, a CBC/PKCS7 cipher transformation and the Android keystore provider.
 */
package com.dorvavo.app2.helperPackages.security.localstorage

import android.security.keystore.KeyProperties

object EncryptionKeys {
    const val FILE_KEY_ALIAS = "com.dorvavo.app2.file_encryption_key"
    const val SP_KEY_ALIAS = "com.dorvavo.app2.sp_encryption_key"
    const val DB_KEY_ALIAS = "com.dorvavo.app2.database_encryption_key"
    const val AES_ALGO = KeyProperties.KEY_ALGORITHM_AES
    const val AES_TRANSFORMATION = "AES/CBC/PKCS7Padding"
    const val ANDROID_KEY_STORE = "AndroidKeyStore"
}
