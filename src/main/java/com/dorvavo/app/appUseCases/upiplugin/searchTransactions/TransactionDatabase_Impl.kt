/*
 * Concrete Room database behind TransactionDatabase: it creates and validates the transactions
 * table, tracks changes to it and hands out its DAO. createOpenHelper wraps a RoomOpenHelper whose
 * delegate creates, drops and checks the schema at version 2, and Room calls these hooks when the
 * file is opened, created or upgraded. onOpen stores the connection and starts the tracker from
 * createInvalidationTracker.
 */
package com.dorvavo.app.appUseCases.upiplugin.searchTransactions

import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomOpenHelper
import app.data.DataSource
import app.data.TransactionDaoImpl
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.TableInfo
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper

@Suppress("UNCHECKED_CAST", "DEPRECATION")
class TransactionDatabase_Impl : TransactionDatabase() {
    /**
     * The DAO is built on the first transactionDao call, and the same instance is reused for the
     * life of this database.
     */
    private val _transactionDao: Lazy<TransactionDaoImpl> = lazy {
        TransactionDaoImpl(this)
    }

    public override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
        // Delegate version 2 must match the @Database version, so a file at another version goes
        // through migration or, under destructive fallback, a drop and re-create.
        val _openCallback: RoomOpenHelper =
            RoomOpenHelper(
                config,
                object : RoomOpenHelper.Delegate(2) {
                    public override fun createAllTables(connection: SupportSQLiteDatabase) {
                        // transaction_id is both the primary key and the only NOT NULL column; the
                        // other ten columns are nullable TEXT.
                        connection.execSQL(
                            "CREATE TABLE IF NOT EXISTS `transactions` (`transaction_id` TEXT NOT NULL, `amount` TEXT, `payee_name` TEXT, `payee_vpa` TEXT, `payer_name` TEXT, `payer_vpa` TEXT, `created_at` TEXT, `updated_at` TEXT, `payeeLogo` TEXT, `payerLogo` TEXT, `status` TEXT, PRIMARY KEY(`transaction_id`))"
                        )
                        // onValidateSchema expects exactly this unique index, so changing it here
                        // without changing it there makes validation fail.
                        connection.execSQL(
                            "CREATE UNIQUE INDEX IF NOT EXISTS `index_transactions_transaction_id` ON `transactions` (`transaction_id`)"
                        )
                        connection.execSQL(
                            "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)"
                        )
                        // Row 42 stores the identity hash, which equals the first hash passed to
                        // RoomOpenHelper below, so a later open can tell whether the file holds
                        // this schema.
                        connection.execSQL(
                            "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '00d0e9984ff520ca2adc407497767367')"
                        )
                    }

                    public override fun dropAllTables(connection: SupportSQLiteDatabase) {
                        // Only the transactions table is dropped, after which each registered
                        // callback is told of the destructive migration.
                        connection.execSQL("DROP TABLE IF EXISTS `transactions`")
                        // mCallbacks is null when no callbacks were registered, so each hook
                        // checks for null before looping.
                        val _callbacks = mCallbacks
                        if (_callbacks != null) {
                            for (_callback in _callbacks) {
                                _callback.onDestructiveMigration(connection)
                            }
                        }
                    }

                    public override fun onCreate(connection: SupportSQLiteDatabase) {
                        val _callbacks = mCallbacks
                        if (_callbacks != null) {
                            for (_callback in _callbacks) {
                                _callback.onCreate(connection)
                            }
                        }
                    }

                    // The connection is stored and the invalidation tracker initialised before
                    // user onOpen callbacks run.
                    public override fun onOpen(connection: SupportSQLiteDatabase) {
                        mDatabase = connection
                        internalInitInvalidationTracker(connection)
                        val _callbacks = mCallbacks
                        if (_callbacks != null) {
                            for (_callback in _callbacks) {
                                _callback.onOpen(connection)
                            }
                        }
                    }

                    public override fun onPreMigrate(connection: SupportSQLiteDatabase) {
                        // This runs before any migration step and removes FTS sync triggers,
                        // although this schema declares no FTS tables.
                        dropFtsSyncTriggers(connection)
                    }

                    public override fun onPostMigrate(connection: SupportSQLiteDatabase) {
                    }

                    // Builds the expected shape of transactions and compares it with what
                    // TableInfo.read finds in the file. Any difference in columns, types,
                    // nullability, keys or indices gives an invalid result that carries both
                    // descriptions.
                    public override fun onValidateSchema(connection: SupportSQLiteDatabase): RoomOpenHelper.ValidationResult {
                        val _columnsTransactions: MutableMap<String, TableInfo.Column> = HashMap(11)
                        // The arguments are the name, the type, a not-null flag, the primary-key
                        // position (1 for the sole key, 0 for every other column) and no default.
                        _columnsTransactions.put("transaction_id", TableInfo.Column("transaction_id", "TEXT", true, 1, null, 1))
                        _columnsTransactions.put("amount", TableInfo.Column("amount", "TEXT", false, 0, null, 1))
                        _columnsTransactions.put("payee_name", TableInfo.Column("payee_name", "TEXT", false, 0, null, 1))
                        _columnsTransactions.put("payee_vpa", TableInfo.Column("payee_vpa", "TEXT", false, 0, null, 1))
                        _columnsTransactions.put("payer_name", TableInfo.Column("payer_name", "TEXT", false, 0, null, 1))
                        _columnsTransactions.put("payer_vpa", TableInfo.Column("payer_vpa", "TEXT", false, 0, null, 1))
                        _columnsTransactions.put("created_at", TableInfo.Column("created_at", "TEXT", false, 0, null, 1))
                        _columnsTransactions.put("updated_at", TableInfo.Column("updated_at", "TEXT", false, 0, null, 1))
                        _columnsTransactions.put("payeeLogo", TableInfo.Column("payeeLogo", "TEXT", false, 0, null, 1))
                        _columnsTransactions.put("payerLogo", TableInfo.Column("payerLogo", "TEXT", false, 0, null, 1))
                        _columnsTransactions.put("status", TableInfo.Column("status", "TEXT", false, 0, null, 1))
                        val _foreignKeysTransactions: HashSet<TableInfo.ForeignKey> = HashSet(0)
                        val _indicesTransactions: HashSet<TableInfo.Index> = HashSet(1)
                        _indicesTransactions.add(TableInfo.Index("index_transactions_transaction_id", true, listOf("transaction_id"), listOf("ASC")))
                        val _infoTransactions = TableInfo("transactions", _columnsTransactions, _foreignKeysTransactions, _indicesTransactions)
                        val _existingTransactions = TableInfo.read(connection, "transactions")
                        // A mismatch returns a result here instead of throwing; its Expected and
                        // Found text shows which column or index differs.
                        if (!_infoTransactions.equals(_existingTransactions)) {
                            return RoomOpenHelper.ValidationResult(false, "transactions(com.dorvavo.app.appUseCases.upiplugin.searchTransactions.model.Transaction).\n Expected:\n" + _infoTransactions + "\n Found:\n" + _existingTransactions)
                        }
                        return RoomOpenHelper.ValidationResult(true, null)
                    }
                },
                "00d0e9984ff520ca2adc407497767367",
                "d02cb992b67b00b0adb95900b3f096d0"
            )
        // The helper takes its context and file name from config and uses the RoomOpenHelper above
        // as its open callback.
        val _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build()
        val _helper: SupportSQLiteOpenHelper = config.sqliteOpenHelperFactory.create(_sqliteConfig)
        return _helper
    }

    /**
     * Only transactions is observed, since there are no FTS shadow tables and no views that map to
     * tables.
     */
    public override fun createInvalidationTracker(): InvalidationTracker {
        val _shadowTablesMap: MutableMap<String, String> = mutableMapOf()
        val _viewTables: MutableMap<String, Set<String>> = mutableMapOf()
        return InvalidationTracker(this, _shadowTablesMap, _viewTables, "transactions")
    }

    public override fun clearAllTables() {
        // Fails when called on the main thread, because the delete and VACUUM block.
        super.assertNotMainThread()
        val _db: SupportSQLiteDatabase = super.openHelper.writableDatabase
        try {
            // The delete commits as one unit, and endTransaction in finally closes the transaction
            // even if the delete throws.
            super.beginTransaction()
            _db.execSQL("DELETE FROM `transactions`")
            super.setTransactionSuccessful()
        } finally {
            super.endTransaction()
            // A full WAL checkpoint writes pending pages into the main file before VACUUM shrinks
            // it. VACUUM is skipped while a transaction is still open, for example when this is
            // called inside an outer transaction, because SQLite cannot vacuum inside one.
            _db.query("PRAGMA wal_checkpoint(FULL)").close()
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM")
            }
        }
    }

    public override fun getRequiredTypeConverters(): Map<Class<*>, List<Class<*>>> {
        val _typeConvertersMap: MutableMap<Class<*>, List<Class<*>>> = HashMap()
        // The DAO needs no type converters, so it maps to an empty list.
        _typeConvertersMap.put(DataSource::class.java, emptyList())
        return _typeConvertersMap
    }

    /**
     * There are no auto-migration specs or auto-migrations, so version changes are left to the
     * builder's migration settings.
     */
    public override fun getRequiredAutoMigrationSpecs(): Set<Class<out AutoMigrationSpec>> {
        val _autoMigrationSpecsSet: MutableSet<Class<out AutoMigrationSpec>> = mutableSetOf()
        return _autoMigrationSpecsSet
    }

    public override fun getAutoMigrations(autoMigrationSpecs: Map<Class<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> {
        val _autoMigrations: MutableList<Migration> = mutableListOf()
        return _autoMigrations
    }

    /**
     * Returns the one lazily created TransactionDaoImpl for this database.
     */
    public override fun transactionDao(): DataSource = _transactionDao.value
}
