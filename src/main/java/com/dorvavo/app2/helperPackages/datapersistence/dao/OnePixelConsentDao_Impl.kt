package com.dorvavo.app2.helperPackages.datapersistence.dao

import android.database.Cursor
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.newStringBuilder
import androidx.room.util.appendPlaceholders
import androidx.room.util.query
import androidx.sqlite.db.SupportSQLiteStatement
import com.dorvavo.app2.helperPackages.datapersistence.entities.OnePixelConsentEvent

/**
 * Room DAO over one_pixel_consent_events, whose columns are event_Id (the primary key) and
 * event_data, as DorvaVoDatabase_Impl creates them.
 */
@Suppress("UNCHECKED_CAST", "DEPRECATION")
class OnePixelConsentDao_Impl(
    private val __db: RoomDatabase,
) : OnePixelConsentDao {
    private val __insertionAdapterOfOnePixelConsentEvent: EntityInsertionAdapter<OnePixelConsentEvent>

    init {
        // OR REPLACE: saving an id already stored overwrites its event_data.
        this.__insertionAdapterOfOnePixelConsentEvent = object : EntityInsertionAdapter<OnePixelConsentEvent>(__db) {
            protected override fun createQuery(): String =
                "INSERT OR REPLACE INTO `one_pixel_consent_events` (`event_Id`,`event_data`) VALUES (?,?)"

            protected override fun bind(statement: SupportSQLiteStatement, entity: OnePixelConsentEvent) {
                statement.bindString(1, entity.id)
                statement.bindString(2, entity.eventData)
            }
        }
    }

    public override fun insert(event: OnePixelConsentEvent) {
        __db.assertNotSuspendingTransaction()
        __db.beginTransaction()
        try {
            __insertionAdapterOfOnePixelConsentEvent.insert(event)
            __db.setTransactionSuccessful()
        } finally {
            __db.endTransaction()
        }
    }

    public override fun getOnePixelForRetry(): List<OnePixelConsentEvent> {
        val _sql: String = "select * from one_pixel_consent_events"
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 0)
        __db.assertNotSuspendingTransaction()
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
            val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "event_Id")
            val _cursorIndexOfEventData: Int = getColumnIndexOrThrow(_cursor, "event_data")
            val _result: MutableList<OnePixelConsentEvent> = ArrayList(_cursor.getCount())
            while (_cursor.moveToNext()) {
                _result.add(OnePixelConsentEvent(_cursor.getString(_cursorIndexOfId),
                    _cursor.getString(_cursorIndexOfEventData)))
            }
            return _result
        } finally {
            _cursor.close()
            _statement.release()
        }
    }

    public override fun deleteOnePixelEventsByIds(ids: List<String>) {
        deleteByIds(ids)
    }

    public override fun deleteEventsExceedingRetryLimit(ids: List<String>) {
        deleteByIds(ids)
    }

    // One placeholder per id, each bound as a parameter.
    private fun deleteByIds(ids: List<String>) {
        __db.assertNotSuspendingTransaction()
        val _stringBuilder: StringBuilder = newStringBuilder()
        _stringBuilder.append("DELETE FROM one_pixel_consent_events WHERE event_Id IN (")
        appendPlaceholders(_stringBuilder, ids.size)
        _stringBuilder.append(")")
        val _stmt: SupportSQLiteStatement = __db.compileStatement(_stringBuilder.toString())
        var _argIndex: Int = 1
        for (_item: String in ids) {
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

    public companion object {
        @JvmStatic
        public fun getRequiredConverters(): List<Class<*>> = emptyList()
    }
}
