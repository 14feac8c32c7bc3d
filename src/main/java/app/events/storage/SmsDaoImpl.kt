package app.events.storage

import android.database.Cursor
import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.CallableSingleOnSubscribe
import com.dorvavo.app.helperPackages.dataPersistence.entities.BpSmsEntity as SmsMessage
import io.reactivex.internal.operators.completable.CompletableFromCallable
import io.reactivex.internal.operators.single.SingleCreate
import java.util.concurrent.Callable
import roomutil.CursorColumns
import roomutil.DbQueries
import androidx.sqlite.db.SupportSQLiteStatement

/**
 * DAO over bp_sms_data; insert and countByType run on the calling thread, the other two inside a
 * Callable.
 */
internal class SmsDaoImpl(
    private val __db: RoomDatabase,
    ) : SmsDao {

    private val __insertAdapterOfSmsMessage: EntityInsertionAdapter<SmsMessage>

    // Built with the DAO but not used by any of its methods
    private val __deleteAdapterOfSmsMessage: EntityDeletionOrUpdateAdapter<SmsMessage>

    init {
        // INSERT OR REPLACE: an already stored _id is overwritten, and an _id repeated in the list
        // keeps its later copy.
        this.__insertAdapterOfSmsMessage = object : EntityInsertionAdapter<SmsMessage>(__db) {
            override fun createQuery(): String =
                "INSERT OR REPLACE INTO `bp_sms_data` (`_id`,`address`,`body`,`date`,`read`,`seen`,`type`) VALUES (?,?,?,?,?,?,?)"

            // Indices 1 to 7 follow the column list in the query; reordering either side without
            // the other puts values in the wrong columns.
            override fun bind(statement: SupportSQLiteStatement, entity: SmsMessage) {
                if (entity.id == null) {
                    statement.bindNull(1)
                } else {
                    statement.bindString(1, entity.id!!)
                }
                if (entity.address == null) {
                    statement.bindNull(2)
                } else {
                    statement.bindString(2, entity.address!!)
                }
                if (entity.body == null) {
                    statement.bindNull(3)
                } else {
                    statement.bindString(3, entity.body!!)
                }
                statement.bindLong(4, entity.date)
                statement.bindLong(5, entity.read.toLong())
                statement.bindLong(6, entity.seen.toLong())
                statement.bindLong(7, entity.type.toLong())
            }
        }
        this.__deleteAdapterOfSmsMessage = object : EntityDeletionOrUpdateAdapter<SmsMessage>(__db) {
            public override fun createQuery(): String = "DELETE FROM `bp_sms_data` WHERE `_id` = ?"

            public override fun bind(statement: SupportSQLiteStatement, entity: SmsMessage) {
                if (entity.id == null) {
                    statement.bindNull(1)
                } else {
                    statement.bindString(1, entity.id!!)
                }
            }
        }
    }

    public override fun insert(smsList: ArrayList<SmsMessage>) {
        // Blocks the caller; the whole list goes in one transaction, so a failure on any row rolls
        // back every row of this call.
        __db.assertNotSuspendingTransaction()
        __db.beginTransaction()
        try {
            __insertAdapterOfSmsMessage.insert(smsList)
            __db.setTransactionSuccessful()
        } finally {
            // Reached on every path; if setTransactionSuccessful did not run, the transaction is
            // rolled back.
            __db.endTransaction()
        }
    }

    public override fun deleteByIds(smsIdList: ArrayList<String>): CompletableFromCallable {
        val _liftedExpressionCallable: Callable<Unit> = object : Callable<Unit> {
            // The SQL is built when call() runs, so it sees smsIdList as it is then, not as it was
            // when deleteByIds was called.
            override fun call() {
                // One placeholder per id in the IN list
                val _stringBuilder = StringBuilder()
                _stringBuilder.append("delete from bp_sms_data where _id in (")
                // An empty list yields "in ()", which SQLite accepts and matches no rows; a very
                // long list can exceed SQLite's bound-parameter limit and fail to compile.
                for (_i in smsIdList.indices) {
                    if (_i > 0) {
                        _stringBuilder.append(",")
                    }
                    _stringBuilder.append("?")
                }
                _stringBuilder.append(")")
                val _stmt: SupportSQLiteStatement = __db.compileStatement(_stringBuilder.toString())
                var _argIndex: Int = 1
                for (_item in smsIdList) {
                    _stmt.bindString(_argIndex, _item)
                    _argIndex++
                }
                __db.beginTransaction()
                try {
                    _stmt.executeUpdateDelete()
                    __db.setTransactionSuccessful()
                } finally {
                    __db.endTransaction()
                }
            }
        }
        return CompletableFromCallable(_liftedExpressionCallable)
    }

    /**
     * No ORDER BY, so which rows fill the limit is not fixed; in SQLite a negative limit means no
     * upper bound, and zero returns an empty list.
     */
    public override fun getByType(type: Int, limit: Int): SingleCreate<List<SmsMessage>> {
        // The first argument matches the two placeholders; both are bound once here, so every run
        // of the Callable reuses the same type and limit.
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire("SELECT * FROM bp_sms_data WHERE type = ? LIMIT ?", 2)
        _statement.bindLong(1, type.toLong())
        _statement.bindLong(2, limit.toLong())
        val _liftedExpressionCallable: Callable<List<SmsMessage>> = object : Callable<List<SmsMessage>> {
            public override fun call(): List<SmsMessage> {
                val _cursor: Cursor = DbQueries.query(__db, _statement, false)
                try {
                    // Columns are found by name, so the column order SELECT * returns does not
                    // matter.
                    val _columnIndexOfId: Int = CursorColumns.indexOrThrow(_cursor, "_id")
                    val _columnIndexOfAddress: Int = CursorColumns.indexOrThrow(_cursor, "address")
                    val _columnIndexOfBody: Int = CursorColumns.indexOrThrow(_cursor, "body")
                    val _columnIndexOfDate: Int = CursorColumns.indexOrThrow(_cursor, "date")
                    val _columnIndexOfRead: Int = CursorColumns.indexOrThrow(_cursor, "read")
                    val _columnIndexOfSeen: Int = CursorColumns.indexOrThrow(_cursor, "seen")
                    val _columnIndexOfType: Int = CursorColumns.indexOrThrow(_cursor, "type")
                    val _result: ArrayList<SmsMessage> = ArrayList<SmsMessage>(_cursor.getCount())
                    while (_cursor.moveToNext()) {
                        val _item: SmsMessage
                        val _tmpId: String?
                        if (_cursor.isNull(_columnIndexOfId)) {
                            _tmpId = null
                        } else {
                            _tmpId = _cursor.getString(_columnIndexOfId)
                        }
                        val _tmpAddress: String?
                        if (_cursor.isNull(_columnIndexOfAddress)) {
                            _tmpAddress = null
                        } else {
                            _tmpAddress = _cursor.getString(_columnIndexOfAddress)
                        }
                        val _tmpBody: String?
                        if (_cursor.isNull(_columnIndexOfBody)) {
                            _tmpBody = null
                        } else {
                            _tmpBody = _cursor.getString(_columnIndexOfBody)
                        }
                        val _tmpDate: Long
                        _tmpDate = _cursor.getLong(_columnIndexOfDate)
                        val _tmpRead: Int
                        _tmpRead = _cursor.getInt(_columnIndexOfRead)
                        val _tmpSeen: Int
                        _tmpSeen = _cursor.getInt(_columnIndexOfSeen)
                        val _tmpType: Int
                        _tmpType = _cursor.getInt(_columnIndexOfType)
                        _item = SmsMessage(_tmpId, _tmpAddress, _tmpBody, _tmpDate, _tmpRead, _tmpSeen, _tmpType)
                        _result.add(_item)
                    }
                    return _result
                } finally {
                    _cursor.close()
                }
            }

            protected fun finalize() {
                _statement.release()
            }
        }
        return SingleCreate(CallableSingleOnSubscribe(_liftedExpressionCallable))
    }

    public override fun countByType(type: Int): Int {
        val _sql: String = "SELECT count(*) FROM bp_sms_data WHERE type = ?"
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
        var _argIndex: Int = 1
        _statement.bindLong(_argIndex, type.toLong())
        __db.assertNotSuspendingTransaction()
        val _cursor: Cursor = DbQueries.query(__db, _statement, false)
        try {
            val _result: Int
            // count(*) always yields one row; the 0 fallback only covers a cursor with none.
            if (_cursor.moveToFirst()) {
                val _tmp: Int
                _tmp = _cursor.getInt(0)
                _result = _tmp
            } else {
                _result = 0
            }
            return _result
        } finally {
            _cursor.close()
            _statement.release()
        }
    }
}
