/*
 * Implements DorvaVoDatabase for Room. createOpenHelper wraps a delegate in RoomOpenHelper; the
 * delegate creates, drops and validates the one_pixel_consent_events table at schema version 1.
 * The helper itself comes from config.sqliteOpenHelperFactory, so any openHelperFactory set on the
 * builder, such as the SupportFactory in DorvaVoDatabase, is what opens the file.
 * createInvalidationTracker tells Room to watch that single table. The DAO is created lazily and
 * shared, and clearAllTables empties the table inside a transaction.
 */
package com.dorvavo.app2.helperPackages.datapersistence

import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomDatabase
import androidx.room.RoomOpenHelper
import androidx.room.RoomOpenHelper.Delegate
import androidx.room.RoomOpenHelper.ValidationResult
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.TableInfo
import androidx.room.util.TableInfo.Column
import androidx.room.util.TableInfo.ForeignKey
import androidx.room.util.TableInfo.Index
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration
import com.dorvavo.app2.helperPackages.datapersistence.dao.OnePixelConsentDao
import com.dorvavo.app2.helperPackages.datapersistence.dao.OnePixelConsentDao_Impl
import java.util.HashMap
import java.util.HashSet

@Suppress("UNCHECKED_CAST", "DEPRECATION")
class DorvaVoDatabase_Impl : DorvaVoDatabase() {
    @Volatile
    private var _onePixelConsentDao: OnePixelConsentDao? = null

    /**
     * RoomOpenHelper gets the delegate plus two hashes. On a new file it calls createAllTables and
     * onCreate. On an existing file it checks the stored identity hash and schema before onOpen
     * runs.
     */
    override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
        val _openCallback: SupportSQLiteOpenHelper.Callback = RoomOpenHelper(config,
            object : Delegate(1) {
            override fun createAllTables(db: SupportSQLiteDatabase) {
                // event_Id is the primary key, so two events cannot share an id, and neither
                // column accepts null.
                db.execSQL("CREATE TABLE IF NOT EXISTS `one_pixel_consent_events` (`event_Id` TEXT NOT NULL, `event_data` TEXT NOT NULL, PRIMARY KEY(`event_Id`))")
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
                // Records the identity hash that later opens compare with the first hash passed to
                // RoomOpenHelper below. A schema change must keep these two strings in step.
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'ea7e2f1733be060cc295cad465772ce2')")
            }

            // Runs on destructive migration, which DorvaVoDatabase enables. After the table is
            // dropped, each registered RoomDatabase.Callback is told through
            // onDestructiveMigration.
            override fun dropAllTables(db: SupportSQLiteDatabase) {
                db.execSQL("DROP TABLE IF EXISTS `one_pixel_consent_events`")
                val _callbacks: List<RoomDatabase.Callback>? = mCallbacks
                if (_callbacks != null) {
                    for (_i: Int in _callbacks.indices) {
                        val _callback: RoomDatabase.Callback = _callbacks[_i]
                        _callback.onDestructiveMigration(db)
                    }
                }
            }

            override fun onCreate(db: SupportSQLiteDatabase) {
                val _callbacks: List<RoomDatabase.Callback>? = mCallbacks
                if (_callbacks != null) {
                    for (_i: Int in _callbacks.indices) {
                        val _callback: RoomDatabase.Callback = _callbacks[_i]
                        _callback.onCreate(db)
                    }
                }
            }

            override fun onOpen(db: SupportSQLiteDatabase) {
                // mDatabase is set and the invalidation tracker is initialised before user
                // callbacks run, so callbacks that query see a ready database.
                mDatabase = db
                internalInitInvalidationTracker(db)
                val _callbacks: List<RoomDatabase.Callback>? = mCallbacks
                if (_callbacks != null) {
                    for (_i: Int in _callbacks.indices) {
                        val _callback: RoomDatabase.Callback = _callbacks[_i]
                        _callback.onOpen(db)
                    }
                }
            }

            override fun onPreMigrate(db: SupportSQLiteDatabase) {
                dropFtsSyncTriggers(db)
            }

            override fun onPostMigrate(db: SupportSQLiteDatabase) {
            }

            // Builds the expected shape of one_pixel_consent_events and compares it with what
            // TableInfo.read finds on disk. In each Column, the fourth argument is the primary-key
            // position: 1 for event_Id, 0 for a column outside the key.
            override fun onValidateSchema(db: SupportSQLiteDatabase): RoomOpenHelper.ValidationResult {
                val _columnsOnePixelConsentEvents: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(2)
                _columnsOnePixelConsentEvents.put("event_Id",
                    Column("event_Id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsOnePixelConsentEvents.put("event_data",
                    Column("event_data", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                val _foreignKeysOnePixelConsentEvents: HashSet<ForeignKey> =
                    HashSet<ForeignKey>(0)
                val _indicesOnePixelConsentEvents: HashSet<Index> = HashSet<Index>(0)
                val _infoOnePixelConsentEvents: TableInfo = TableInfo("one_pixel_consent_events",
                    _columnsOnePixelConsentEvents, _foreignKeysOnePixelConsentEvents, _indicesOnePixelConsentEvents)
                val _existingOnePixelConsentEvents: TableInfo =
                    TableInfo.read(db, "one_pixel_consent_events")
                // Any difference in columns, types, nullability, keys or indices returns false,
                // along with an expected-versus-found description. Room then refuses to open the
                // database.
                if (!_infoOnePixelConsentEvents.equals(_existingOnePixelConsentEvents)) {
                    return ValidationResult(false,
                        "one_pixel_consent_events(com.dorvavo.app2.helperPackages.datapersistence.entities.OnePixelConsentEvent).\n" +
                        " Expected:\n" + _infoOnePixelConsentEvents + "\n" + " Found:\n" +
                        _existingOnePixelConsentEvents)
                }
                return ValidationResult(true, null)
            }
            },
            "ea7e2f1733be060cc295cad465772ce2", "1fcf93e1dd7bc45101801810e96d2116")
        val _sqliteConfig: SupportSQLiteOpenHelper.Configuration =
            Configuration.builder(config.context).name(config.name).callback(_openCallback).build()
        // The factory from the builder configuration decides how the file is opened.
        val _helper: SupportSQLiteOpenHelper = config.sqliteOpenHelperFactory.create(_sqliteConfig)
        return _helper
    }

    override fun createInvalidationTracker(): InvalidationTracker {
        val _shadowTablesMap: HashMap<String, String> = HashMap<String, String>(0)
        val _viewTables: HashMap<String, MutableSet<String>> = HashMap<String, MutableSet<String>>(0)
        // The empty maps mean there are no shadow tables or views. The last argument lists
        // one_pixel_consent_events as the only table whose changes notify observers.
        return InvalidationTracker(this, _shadowTablesMap, _viewTables, "one_pixel_consent_events")
    }

    override fun clearAllTables() {
        // Throws if called on the main thread, because the delete and VACUUM below block.
        super.assertNotMainThread()
        val _db: SupportSQLiteDatabase = super.openHelper.writableDatabase
        try {
            super.beginTransaction()
            _db.execSQL("DELETE FROM `one_pixel_consent_events`")
            super.setTransactionSuccessful()
        } finally {
            super.endTransaction()
            // The checkpoint runs after the transaction ends so the deletions are flushed from the
            // WAL. VACUUM is skipped while any outer transaction is still open, because SQLite
            // does not allow VACUUM inside a transaction.
            _db.query("PRAGMA wal_checkpoint(FULL)").close()
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM")
            }
        }
    }

    public override fun getAutoMigrations(autoMigrationSpecs: Map<Class<out AutoMigrationSpec>, AutoMigrationSpec>):
            List<Migration> {
        val _autoMigrations: MutableList<Migration> = mutableListOf()
        // No auto-migrations are declared, so Room gets an empty list.
        return _autoMigrations
    }

    public override fun getRequiredTypeConverters(): Map<Class<*>, List<Class<*>>> {
        val _typeConvertersMap: HashMap<Class<*>, List<Class<*>>> = HashMap<Class<*>, List<Class<*>>>()
        // Maps the DAO interface to the converter classes its implementation reports needing.
        _typeConvertersMap.put(OnePixelConsentDao::class.java, OnePixelConsentDao_Impl.getRequiredConverters())
        return _typeConvertersMap
    }

    public override fun getRequiredAutoMigrationSpecs(): Set<Class<out AutoMigrationSpec>> {
        val __autoMigrationSpecsSet: HashSet<Class<out AutoMigrationSpec>> = HashSet<Class<out AutoMigrationSpec>>()
        return __autoMigrationSpecsSet
    }

    override fun onePixelConsent(): OnePixelConsentDao {
        // Lock-free fast path on the volatile field. The synchronized block re-checks it, so
        // threads racing on the first call all get one shared OnePixelConsentDao_Impl.
        _onePixelConsentDao?.let { return it }
        synchronized(this) {
            if (_onePixelConsentDao == null) {
                _onePixelConsentDao = OnePixelConsentDao_Impl(this)
            }
            return _onePixelConsentDao!!
        }
    }
}
