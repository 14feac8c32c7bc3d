/*
 * Lazily builds one process-wide Room database and exposes its two DAOs. getInstance uses
 * double-checked locking on a volatile field, so concurrent first callers build the database only
 * once. buildDatabase makes sure a key exists under the alias, wraps the key bytes in a SQLCipher
 * SupportFactory and installs it as Room's open-helper factory. If reading the key throws, the
 * error is logged and the builder is left without a custom factory.
 */
package com.dorvavo.app.helperPackages.dataPersistence

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import com.dorvavo.app.helperPackages.baseClasses.DorvaVoApplication
import com.dorvavo.app.helperPackages.dataPersistence.entities.BpSmsEntity
import com.dorvavo.app.helperPackages.dataPersistence.entities.OnePixelEvent
import com.dorvavo.app2.helperPackages.security.localstorage.EncryptionUtils
import com.dorvavo.app2.helperPackages.utils.logOnFirebase
import net.sqlcipher.database.SupportFactory
import app.events.storage.PixelEventDao
import app.events.storage.SmsDao

/**
 * Encrypted Room database holding the one-pixel events and SMS data tables.
 */
@Database(entities = [OnePixelEvent::class, BpSmsEntity::class], version = 4)
abstract class DorvavoDatabase : RoomDatabase() {
    abstract fun getOnePixelEventDao(): PixelEventDao
    abstract fun getBpSmsDao(): SmsDao

    companion object InstanceProvider {
        @Volatile
        private var instance: DorvavoDatabase? = null

        /**
         * The first read skips the lock once the database exists. The second read inside the lock
         * stops two threads that both saw null from each building a database.
         */
        fun getInstance(): DorvavoDatabase =
            instance ?: synchronized(this) {
                instance ?: buildDatabase().also { instance = it }
            }

        private fun buildDatabase(): DorvavoDatabase {
            EncryptionUtils.generateAndStoreKey("com.dorvavo.app2.database_encryption_key")

            val factory = try {
                val keyBytes = EncryptionUtils.getEncryptionKey().encoded

                // Pass the key to SQLCipher factory
                SupportFactory(keyBytes)
            } catch (e: Exception) {
                e.logOnFirebase()
                null
            }

            return Room.databaseBuilder(
                DorvaVoApplication.getContext(),
                DorvavoDatabase::class.java,
                "dorvavo-db"
            ).apply {
                // The factory is installed only when it was built. Otherwise Room keeps its
                // default open helper.
                factory?.let { openHelperFactory(it) }
            }.fallbackToDestructiveMigration()
                .build()
        }
    }
}
