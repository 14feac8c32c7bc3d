/*
 * Concrete Room implementation of DorvavoDatabase. It describes the two tables to Room's open
 * helper, checks that an existing file matches them, tracks both tables for change notifications
 * and hands out lazily created DAOs. createOpenHelper wraps a RoomOpenHelper delegate in the
 * configured open-helper factory, which is where the SQLCipher factory set in DorvavoDatabase
 * takes effect. On a new file, Room calls createAllTables and then onCreate. On every open it
 * validates the schema and then calls onOpen. clearAllTables empties both tables in one
 * transaction and then compacts the file.
 */
package com.dorvavo.app.helperPackages.dataPersistence

import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomDatabase
import androidx.room.RoomOpenHelper
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.TableInfo
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import java.util.Collections
import app.events.storage.PixelEventDao
import app.events.storage.PixelEventDaoImpl
import app.events.storage.SmsDao
import app.events.storage.SmsDaoImpl

/**
 * Room.databaseBuilder finds this class by the abstract class's name plus the _Impl suffix in the
 * same package, so the name and package must stay as they are.
 */
class DorvavoDatabase_Impl : DorvavoDatabase() {
    /**
     * Volatile so the double-checked getters below see a DAO fully built by another thread.
     */
    @Volatile
    private var onePixelEventDao: PixelEventDaoImpl? = null

    @Volatile
    private var bpSmsDao: SmsDaoImpl? = null

    protected override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
        // The 4 passed here must equal the version in the @Database annotation. RoomOpenHelper
        // compares it with the file's stored version to decide whether to create, migrate or open
        // as is.
        val _openCallback = RoomOpenHelper(config, object : RoomOpenHelper.Delegate(4) {
            override fun createAllTables(db: SupportSQLiteDatabase) {
                // These column definitions must stay in step with the TableInfo built in
                // onValidateSchema, or every open fails validation.
                db.execSQL("CREATE TABLE IF NOT EXISTS `one_pixel_events` (`id` TEXT NOT NULL, `event_data` TEXT NOT NULL, `retry_count` INTEGER NOT NULL, `timestamp` INTEGER NOT NULL, PRIMARY KEY(`id`))")
                db.execSQL("CREATE TABLE IF NOT EXISTS `bp_sms_data` (`_id` TEXT NOT NULL, `address` TEXT, `body` TEXT, `date` INTEGER NOT NULL, `read` INTEGER NOT NULL, `seen` INTEGER NOT NULL, `type` INTEGER NOT NULL, PRIMARY KEY(`_id`))")
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
                // The stored identity hash must equal the first hash passed to RoomOpenHelper
                // below. On open, Room compares the two and refuses a file whose schema hash
                // differs.
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '7484472230a0d97deddbdce2a7a3235f')")
            }

            // Used during destructive migration: both tables are dropped, then registered
            // callbacks are told, and Room recreates the tables afterwards.
            override fun dropAllTables(db: SupportSQLiteDatabase) {
                db.execSQL("DROP TABLE IF EXISTS `one_pixel_events`")
                db.execSQL("DROP TABLE IF EXISTS `bp_sms_data`")
                val _callbacks: List<RoomDatabase.Callback>? = this@DorvavoDatabase_Impl.mCallbacks
                if (_callbacks != null) {
                    for (_callback in _callbacks) {
                        _callback.onDestructiveMigration(db)
                    }
                }
            }

            // Runs only when the file is first created, after createAllTables, and forwards the
            // event to registered callbacks.
            override fun onCreate(db: SupportSQLiteDatabase) {
                val _callbacks: List<RoomDatabase.Callback>? = this@DorvavoDatabase_Impl.mCallbacks
                if (_callbacks != null) {
                    for (_callback in _callbacks) {
                        _callback.onCreate(db)
                    }
                }
            }

            // mDatabase is set before the invalidation tracker is initialised because the tracker
            // works through this connection. Callbacks run last, so they see a ready database.
            override fun onOpen(db: SupportSQLiteDatabase) {
                mDatabase = db
                this@DorvavoDatabase_Impl.internalInitInvalidationTracker(db)
                val _callbacks: List<RoomDatabase.Callback>? = this@DorvavoDatabase_Impl.mCallbacks
                if (_callbacks != null) {
                    for (_callback in _callbacks) {
                        _callback.onOpen(db)
                    }
                }
            }

            // Removes any full-text-search sync triggers before migrations run, so migrations
            // cannot trip over them.
            override fun onPreMigrate(db: SupportSQLiteDatabase) {
                dropFtsSyncTriggers(db)
            }

            override fun onPostMigrate(db: SupportSQLiteDatabase) {
            }

            // Builds the expected TableInfo for each table and compares it with what
            // TableInfo.read finds in the file. In each Column, the flag is NOT NULL and the
            // number is the primary-key position, with 0 meaning not part of the key. The first
            // mismatching table returns false with an expected-versus-found message, and the later
            // table is not checked.
            override fun onValidateSchema(db: SupportSQLiteDatabase): RoomOpenHelper.ValidationResult {
                val _columnsOnePixelEvents: MutableMap<String, TableInfo.Column> = HashMap(4)
                _columnsOnePixelEvents.put("id", TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsOnePixelEvents.put("event_data", TableInfo.Column("event_data", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsOnePixelEvents.put("retry_count", TableInfo.Column("retry_count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsOnePixelEvents.put("timestamp", TableInfo.Column("timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                val _foreignKeysOnePixelEvents: MutableSet<TableInfo.ForeignKey> = HashSet(0)
                val _indicesOnePixelEvents: MutableSet<TableInfo.Index> = HashSet(0)
                val _infoOnePixelEvents: TableInfo = TableInfo("one_pixel_events", _columnsOnePixelEvents, _foreignKeysOnePixelEvents, _indicesOnePixelEvents)
                val _existingOnePixelEvents: TableInfo = TableInfo.read(db, "one_pixel_events")
                if (!_infoOnePixelEvents.equals(_existingOnePixelEvents)) {
                    return RoomOpenHelper.ValidationResult(false, "one_pixel_events(com.dorvavo.app.helperPackages.dataPersistence.entities.OnePixelEvent).\n"
                            + " Expected:\n" + _infoOnePixelEvents + "\n"
                            + " Found:\n" + _existingOnePixelEvents)
                }
                val _columnsBpSmsData: MutableMap<String, TableInfo.Column> = HashMap(7)
                _columnsBpSmsData.put("_id", TableInfo.Column("_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
                // address and body are the only columns with the flag false, matching the two TEXT
                // columns without NOT NULL in the CREATE statement.
                _columnsBpSmsData.put("address", TableInfo.Column("address", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsBpSmsData.put("body", TableInfo.Column("body", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsBpSmsData.put("date", TableInfo.Column("date", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsBpSmsData.put("read", TableInfo.Column("read", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsBpSmsData.put("seen", TableInfo.Column("seen", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsBpSmsData.put("type", TableInfo.Column("type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                val _foreignKeysBpSmsData: MutableSet<TableInfo.ForeignKey> = HashSet(0)
                val _indicesBpSmsData: MutableSet<TableInfo.Index> = HashSet(0)
                val _infoBpSmsData: TableInfo = TableInfo("bp_sms_data", _columnsBpSmsData, _foreignKeysBpSmsData, _indicesBpSmsData)
                val _existingBpSmsData: TableInfo = TableInfo.read(db, "bp_sms_data")
                if (!_infoBpSmsData.equals(_existingBpSmsData)) {
                    return RoomOpenHelper.ValidationResult(false, "bp_sms_data(com.dorvavo.app.helperPackages.dataPersistence.entities.BpSmsEntity).\n"
                            + " Expected:\n" + _infoBpSmsData + "\n"
                            + " Found:\n" + _existingBpSmsData)
                }
                return RoomOpenHelper.ValidationResult(true, null)
            }
        }, "7484472230a0d97deddbdce2a7a3235f", "a5744bb72abb7a3cefe35c5ef5b64163")
        val _sqliteConfig: SupportSQLiteOpenHelper.Configuration = SupportSQLiteOpenHelper.Configuration.builder(config.context)
                .name(config.name)
                .callback(_openCallback)
                .build()
        // The factory comes from the builder. When DorvavoDatabase installed a SupportFactory, the
        // file is opened through SQLCipher here.
        val _helper: SupportSQLiteOpenHelper = config.sqliteOpenHelperFactory.create(_sqliteConfig)
        return _helper
    }

    protected override fun createInvalidationTracker(): InvalidationTracker {
        val _shadowTablesMap: MutableMap<String, String> = HashMap(0)
        val _viewTables: MutableMap<String, Set<String>> = HashMap(0)
        // Queries observing either table are re-run when writes touch it. There are no shadow
        // tables or views to map.
        return InvalidationTracker(this, _shadowTablesMap, _viewTables, "one_pixel_events", "bp_sms_data")
    }

    /**
     * Throws if called on the main thread. Both DELETEs share one transaction, so either both
     * tables are emptied or neither is. The finally block always ends the transaction and
     * checkpoints the WAL. VACUUM runs only when no outer transaction is still open, because it
     * cannot run inside one.
     */
    public override fun clearAllTables() {
        super.assertNotMainThread()
        val _db: SupportSQLiteDatabase = super.openHelper.writableDatabase
        try {
            super.beginTransaction()
            _db.execSQL("DELETE FROM `one_pixel_events`")
            _db.execSQL("DELETE FROM `bp_sms_data`")
            super.setTransactionSuccessful()
        } finally {
            super.endTransaction()
            _db.query("PRAGMA wal_checkpoint(FULL)").close()
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM")
            }
        }
    }

    /**
     * Neither DAO needs any type converters.
     */
    protected override fun getRequiredTypeConverters(): Map<Class<*>, List<Class<*>>> {
        val _typeConvertersMap: MutableMap<Class<*>, List<Class<*>>> = HashMap()
        _typeConvertersMap.put(PixelEventDao::class.java, Collections.emptyList())
        _typeConvertersMap.put(SmsDao::class.java, Collections.emptyList())
        return _typeConvertersMap
    }

    /**
     * Double-checked creation: the unlocked check returns the cached DAO quickly. The check inside
     * the lock ensures only one PixelEventDaoImpl is built per database instance.
     */
    public override fun getOnePixelEventDao(): PixelEventDao {
        if (onePixelEventDao != null) {
            return onePixelEventDao!!
        } else {
            synchronized(this) {
                if(onePixelEventDao == null) {
                    onePixelEventDao = PixelEventDaoImpl(this)
                }
                return onePixelEventDao!!
            }
        }
    }

    /**
     * Same double-checked creation as getOnePixelEventDao, for the SMS DAO.
     */
    public override fun getBpSmsDao(): SmsDao {
        if (bpSmsDao != null) {
            return bpSmsDao!!
        } else {
            synchronized(this) {
                if(bpSmsDao == null) {
                    bpSmsDao = SmsDaoImpl(this)
                }
                return bpSmsDao!!
            }
        }
    }
    /**
     * No auto-migration specs are declared, so version changes rely on the destructive fallback
     * set in DorvavoDatabase.
     */
    override fun getRequiredAutoMigrationSpecs(): MutableSet<Class<out AutoMigrationSpec>> {
        return HashSet<Class<out AutoMigrationSpec>>()
    }

    /**
     * Returns an empty list because no auto-migrations are defined between schema versions.
     */
    override fun getAutoMigrations(autoMigrationSpecs: Map<Class<out AutoMigrationSpec>, AutoMigrationSpec>): MutableList<Migration> {
        val autoMigrations: MutableList<Migration> = mutableListOf()
        return autoMigrations
    }
}
