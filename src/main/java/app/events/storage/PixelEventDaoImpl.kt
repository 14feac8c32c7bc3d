package app.events.storage

import android.database.Cursor
import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.SharedSQLiteStatement
import androidx.room.CallableSingleOnSubscribe
import com.dorvavo.app.helperPackages.dataPersistence.entities.OnePixelEvent
import io.reactivex.internal.operators.completable.CompletableFromCallable
import io.reactivex.internal.operators.single.SingleCreate
import java.util.concurrent.Callable
import roomutil.CursorColumns
import roomutil.DbQueries
import androidx.sqlite.db.SupportSQLiteStatement

/**
 * DAO over one_pixel_events. Every method wraps its SQL in a Callable handed to CompletableFromCallable or SingleCreate;
 * nothing touches the database until call() runs.
 */
internal class PixelEventDaoImpl(
    private val __db: RoomDatabase,
    ) : PixelEventDao {

    private val __insertionAdapterOfOnePixelEvent: EntityInsertionAdapter<OnePixelEvent>

    // Built with the DAO but not used by any of its methods
    private val __insertionAdapterOfOnePixelEvent_1: EntityInsertionAdapter<OnePixelEvent>

    private val __deletionAdapterOfOnePixelEvent: EntityDeletionOrUpdateAdapter<OnePixelEvent>

    private val __preparedStmtOfUpdateRetryCount: SharedSQLiteStatement

    private val __preparedStmtOfDeleteById: SharedSQLiteStatement

    init {
        // OR REPLACE: inserting an id already stored overwrites its event_data, retry_count and
        // timestamp instead of failing.
        this.__insertionAdapterOfOnePixelEvent = object : EntityInsertionAdapter<OnePixelEvent>(__db) {
            public override fun createQuery(): String =
                "INSERT OR REPLACE INTO `one_pixel_events` (`id`,`event_data`,`retry_count`,`timestamp`) VALUES (?,?,?,?)"

            // Positions 1 to 4 follow the column list in the query above.
            public override fun bind(statement: SupportSQLiteStatement, entity: OnePixelEvent) {
                if (entity.id == null) {
                    statement.bindNull(1)
                } else {
                    statement.bindString(1, entity.id!!)
                }
                if (entity.eventData == null) {
                    statement.bindNull(2)
                } else {
                    statement.bindString(2, entity.eventData!!)
                }
                statement.bindLong(3, entity.retryCount.toLong())
                statement.bindLong(4, entity.timestamp)
            }
        }
        // Same columns and binding as the adapter above; only OR ABORT differs, so a duplicate id
        // fails the statement instead of replacing.
        this.__insertionAdapterOfOnePixelEvent_1 = object : EntityInsertionAdapter<OnePixelEvent>(__db) {
            public override fun createQuery(): String =
                "INSERT OR ABORT INTO `one_pixel_events` (`id`,`event_data`,`retry_count`,`timestamp`) VALUES (?,?,?,?)"

            public override fun bind(statement: SupportSQLiteStatement, entity: OnePixelEvent) {
                if (entity.id == null) {
                    statement.bindNull(1)
                } else {
                    statement.bindString(1, entity.id!!)
                }
                if (entity.eventData == null) {
                    statement.bindNull(2)
                } else {
                    statement.bindString(2, entity.eventData!!)
                }
                statement.bindLong(3, entity.retryCount.toLong())
                statement.bindLong(4, entity.timestamp)
            }
        }
        // Matches on id alone; the other fields of the passed event are ignored. A null id binds
        // NULL, and id = NULL matches no row.
        this.__deletionAdapterOfOnePixelEvent = object : EntityDeletionOrUpdateAdapter<OnePixelEvent>(__db) {
            public override fun createQuery(): String =
                "DELETE FROM `one_pixel_events` WHERE `id` = ?"

            public override fun bind(statement: SupportSQLiteStatement, entity: OnePixelEvent) {
                if (entity.id == null) {
                    statement.bindNull(1)
                } else {
                    statement.bindString(1, entity.id!!)
                }
            }
        }
        // Compiled once and shared between calls; each acquire must be paired with a release,
        // which is why the callers release in finally.
        this.__preparedStmtOfUpdateRetryCount = object : SharedSQLiteStatement(__db) {
            public override fun createQuery(): String =
                "update one_pixel_events set retry_count=? where id=?"
        }
        this.__preparedStmtOfDeleteById = object : SharedSQLiteStatement(__db) {
            public override fun createQuery(): String =
                "delete FROM one_pixel_events where id=?"
        }
    }

    public override fun insertAll(vararg events: OnePixelEvent): CompletableFromCallable {
        val _liftedExpressionCallable: Callable<Unit> = object : Callable<Unit> {
            public override fun call() {
                // All events of one call are written in a single transaction: a failing row rolls
                // back the whole batch. An empty vararg writes nothing.
                __db.beginTransaction()
                try {
                    __insertionAdapterOfOnePixelEvent.insert(events)
                    __db.setTransactionSuccessful()
                } finally {
                    __db.endTransaction()
                }
            }
        }
        return CompletableFromCallable(_liftedExpressionCallable)
    }

    public override fun delete(event: OnePixelEvent): CompletableFromCallable {
        val _liftedExpressionCallable: Callable<Unit> = object : Callable<Unit> {
            public override fun call() {
                __db.beginTransaction()
                try {
                    // handle deletes by the event's id inside the transaction opened above.
                    __deletionAdapterOfOnePixelEvent.handle(event)
                    __db.setTransactionSuccessful()
                } finally {
                    __db.endTransaction()
                }
            }
        }
        return CompletableFromCallable(_liftedExpressionCallable)
    }

    public override fun updateRetryCount(eventId: Int, retryCount: String): CompletableFromCallable {
        val _liftedExpressionCallable: Callable<Unit> = object : Callable<Unit> {
            public override fun call() {
                val _stmt: SupportSQLiteStatement = __preparedStmtOfUpdateRetryCount.acquire()
                var _argIndex: Int = 1
                _stmt.bindLong(_argIndex, eventId.toLong())
                _argIndex = 2
                if (retryCount == null) {
                    _stmt.bindNull(_argIndex)
                } else {
                    _stmt.bindString(_argIndex, retryCount)
                }
                // The release sits in the outer finally so the shared statement is returned even
                // when the transaction throws.
                try {
                    __db.beginTransaction()
                    try {
                        _stmt.executeUpdateDelete()
                        __db.setTransactionSuccessful()
                    } finally {
                        __db.endTransaction()
                    }
                } finally {
                    __preparedStmtOfUpdateRetryCount.release(_stmt)
                }
            }
        }
        return CompletableFromCallable(_liftedExpressionCallable)
    }

    public override fun deleteById(eventId: String): CompletableFromCallable {
        val _liftedExpressionCallable: Callable<Unit> = object : Callable<Unit> {
            public override fun call() {
                val _stmt: SupportSQLiteStatement = __preparedStmtOfDeleteById.acquire()
                var _argIndex: Int = 1
                if (eventId == null) {
                    _stmt.bindNull(_argIndex)
                } else {
                    _stmt.bindString(_argIndex, eventId)
                }
                // Same acquire, transaction, release order as updateRetryCount.
                try {
                    __db.beginTransaction()
                    try {
                        _stmt.executeUpdateDelete()
                        __db.setTransactionSuccessful()
                    } finally {
                        __db.endTransaction()
                    }
                } finally {
                    __preparedStmtOfDeleteById.release(_stmt)
                }
            }
        }
        return CompletableFromCallable(_liftedExpressionCallable)
    }

    public override fun getAll(): SingleCreate<List<OnePixelEvent>> {
        // Zero placeholders, so nothing is bound; rows come newest timestamp first, and equal
        // timestamps have no fixed order.
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire("SELECT * FROM one_pixel_events order by timestamp desc", 0)
        // The query object is created once per getAll and reused each time call() runs.
        val _liftedExpressionCallable: Callable<List<OnePixelEvent>> = object : Callable<List<OnePixelEvent>> {
            public override fun call(): List<OnePixelEvent> {
                val _cursor: Cursor = DbQueries.query(__db, _statement, false)
                try {
                    // Columns are found by name, so the column order SELECT * returns does not
                    // matter.
                    val _columnIndexOfId: Int = CursorColumns.indexOrThrow(_cursor, "id")
                    val _columnIndexOfEventData: Int = CursorColumns.indexOrThrow(_cursor, "event_data")
                    val _columnIndexOfRetryCount: Int = CursorColumns.indexOrThrow(_cursor, "retry_count")
                    val _columnIndexOfTimestamp: Int = CursorColumns.indexOrThrow(_cursor, "timestamp")
                    // Sized from the row count so the list does not regrow while filling.
                    val _result: ArrayList<OnePixelEvent> = ArrayList<OnePixelEvent>(_cursor.getCount())
                    while (_cursor.moveToNext()) {
                        val _item: OnePixelEvent
                        val _tmpId: String?
                        if (_cursor.isNull(_columnIndexOfId)) {
                            _tmpId = null
                        } else {
                            _tmpId = _cursor.getString(_columnIndexOfId)
                        }
                        val _tmpEventData: String?
                        if (_cursor.isNull(_columnIndexOfEventData)) {
                            _tmpEventData = null
                        } else {
                            _tmpEventData = _cursor.getString(_columnIndexOfEventData)
                        }
                        val _tmpRetryCount: Int
                        _tmpRetryCount = _cursor.getInt(_columnIndexOfRetryCount)
                        val _tmpTimestamp: Long
                        _tmpTimestamp = _cursor.getLong(_columnIndexOfTimestamp)
                        _item = OnePixelEvent(_tmpId, _tmpEventData, _tmpRetryCount, _tmpTimestamp)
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
}
