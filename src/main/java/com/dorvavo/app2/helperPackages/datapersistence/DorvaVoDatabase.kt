/*
 * Gives the app one shared Room database for consent events, or none while the
 * "disable_consent_tracking" flag is on. getInstance builds it at most once behind double-checked
 * locking. buildDatabase first makes sure a key exists under the given alias, then tries to wrap
 * that key in a SQLCipher SupportFactory for Room's open helper.
 */
package com.dorvavo.app2.helperPackages.datapersistence

import androidx.room.Room
import androidx.room.RoomDatabase
import com.dorvavo.app2.helperPackages.base.DorvaVoApplication
import com.dorvavo.app2.helperPackages.datapersistence.dao.OnePixelConsentDao
import com.dorvavo.app2.helperPackages.security.localstorage.EncryptionUtils
import com.dorvavo.app2.helperPackages.utils.logOnFirebase
import featureflags.FeatureFlags
import net.sqlcipher.database.SupportFactory

abstract class DorvaVoDatabase : RoomDatabase() {
    companion object {
        private const val DATABASE_NAME = "dorvavo-consent-db"
        @Volatile
        private var instance: DorvaVoDatabase? = null
        /**
         * Callers must handle null. This happens on every call while the flag is on, even after an
         * instance was built.
         */
        fun getInstance(): DorvaVoDatabase? {
            if (FeatureFlags.isEnabled("disable_consent_tracking")) {
                return null
            }
            return instance ?: synchronized(this) {
                instance ?: buildDatabase().also { instance = it }
            }
        }
        private fun buildDatabase(): DorvaVoDatabase {
            // The key must be generated and stored before getEncryptionKey below reads it.
            EncryptionUtils.generateAndStoreKey("com.dorvavo.app2.database_encryption_key")
            var supportFactory : SupportFactory? = null
            try {
                supportFactory = SupportFactory(EncryptionUtils.getEncryptionKey().encoded)
            }catch (e: Exception){
                e.logOnFirebase()
            }
            val db = Room.databaseBuilder(
                DorvaVoApplication.context,
                DorvaVoDatabase::class.java,
                DATABASE_NAME
            )
            supportFactory?.let {
                db.openHelperFactory(it)
            }

            // If the schema version differs, Room drops and recreates the tables instead of
            // failing, so stored consent events are lost.
            db.fallbackToDestructiveMigration()

            return db.build()

        }
    }

    abstract fun onePixelConsent(): OnePixelConsentDao
}
