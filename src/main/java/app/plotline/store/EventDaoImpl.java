/*
 * Data access for the events table, built on Room. Lookups by one or many names map each row into
 * an EventEntity, and updateEvent rewrites the mutable columns of the row with a given name.
 * Queries acquire a pooled RoomSQLiteQuery and release it together with the cursor in finally,
 * while updates borrow the shared EventUpdateStatement and return it afterwards. The insert
 * adapter is created here but used from UserEventSyncTask, which reaches these fields directly and
 * runs its own transaction.
 */
package app.plotline.store;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import roomutil.CursorColumns;
import dbutil.SqlPlaceholders;
import dbutil.SqlQueries;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;

public final class EventDaoImpl implements EventDao {
    /**
     * The database that every query and transaction here runs against; callers that insert also
     * use it directly.
     */
    public final RoomDatabase __db;
    
    /**
     * Insert helper exposed to callers; this class never calls it itself.
     */
    public final EventInsertAdapter __insertionAdapterOfEventEntity;
    
    /**
     * Shared update statement; updateEvent acquires and releases it on each call so it can be
     * reused.
     */
    public final EventUpdateStatement __updateAdapterOfEventEntity;
    
    public EventDaoImpl(RoomDatabase db) {
        this.__db = db;
        this.__insertionAdapterOfEventEntity = new EventInsertAdapter(db);
        this.__updateAdapterOfEventEntity = new EventUpdateStatement(db);
    }
    
    @Override
    public final ArrayList<EventEntity> getEventsByNames(ArrayList<String> names) {
        final StringBuilder _stringBuilder = androidx.compose.animation.core.StringBuilders.startingWith("SELECT * FROM events where eventName IN (");
        final int _inputSize = names.size();
        // The number of placeholders must equal names.size(), since the loop below binds indices 1
        // to n; for ["open","buy"] the two names bind at 1 and 2.
        SqlPlaceholders.append(_inputSize, _stringBuilder);
        // Acquired with the argument count, so the pooled query has room for every binding.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_stringBuilder.append(")").toString(), _inputSize);
        int _argIndex = 1;
        for (String _item : names) {
            // A null name is bound as NULL, which matches no row in an IN comparison.
            if (_item == null) {
                _statement.bindNull(_argIndex);
            } else {
                _statement.bindString(_argIndex, _item);
            }
            _argIndex++;
        }
        final RoomDatabase db = __db;
        // Room's guard against running this blocking query inside a suspending transaction.
        db.assertNotSuspendingTransaction();
        final Cursor _cursor = SqlQueries.query(db, _statement, false);
        final ArrayList<EventEntity> _result;
        try {
            // Column positions are resolved by name once, before the row loop.
            final int _cursorIndexOfEventName = CursorColumns.indexOf(_cursor, "eventName");
            final int _cursorIndexOfCount = CursorColumns.indexOf(_cursor, "count");
            final int _cursorIndexOfFirstUsed = CursorColumns.indexOf(_cursor, "first_used");
            final int _cursorIndexOfLastUsed = CursorColumns.indexOf(_cursor, "last_used");
            final int _cursorIndexOfTimestamps = CursorColumns.indexOf(_cursor, "timestamps");
            final int _cursorIndexOfProperties = CursorColumns.indexOf(_cursor, "properties");
            // Sized to the row count; the result is empty, not null, when nothing matches.
            _result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final EventEntity _item = new EventEntity();
                _item.eventName = _cursor.getString(_cursorIndexOfEventName);
                // Numeric columns are checked for NULL first, so a missing value stays null
                // instead of reading as 0.
                if (_cursor.isNull(_cursorIndexOfCount)) {
                    _item.count = null;
                } else {
                    _item.count = _cursor.getInt(_cursorIndexOfCount);
                }
                if (_cursor.isNull(_cursorIndexOfFirstUsed)) {
                    _item.firstUsed = null;
                } else {
                    _item.firstUsed = _cursor.getLong(_cursorIndexOfFirstUsed);
                }
                if (_cursor.isNull(_cursorIndexOfLastUsed)) {
                    _item.lastUsed = null;
                } else {
                    _item.lastUsed = _cursor.getLong(_cursorIndexOfLastUsed);
                }
                _item.timestamps = _cursor.getString(_cursorIndexOfTimestamps);
                _item.properties = _cursor.getString(_cursorIndexOfProperties);
                _result.add(_item);
            }
        } finally {
            // The cursor and the pooled statement are released even when mapping throws; the
            // statement must not be used after release.
            _cursor.close();
            _statement.release();
        }
        return _result;
    }
    
    @Override
    public final EventEntity getEventByName(String name) {
        // LIMIT 1 returns at most one row; if several rows share a name, SQLite decides which one
        // is returned.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM events where eventName = ? LIMIT 1", 1);
        // A null name binds NULL, and eventName = NULL is never true, so the method returns null.
        if (name == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, name);
        }
        final RoomDatabase db = __db;
        db.assertNotSuspendingTransaction();
        final Cursor _cursor = SqlQueries.query(db, _statement, false);
        EventEntity _result;
        try {
            final int _cursorIndexOfEventName = CursorColumns.indexOf(_cursor, "eventName");
            final int _cursorIndexOfCount = CursorColumns.indexOf(_cursor, "count");
            final int _cursorIndexOfFirstUsed = CursorColumns.indexOf(_cursor, "first_used");
            final int _cursorIndexOfLastUsed = CursorColumns.indexOf(_cursor, "last_used");
            final int _cursorIndexOfTimestamps = CursorColumns.indexOf(_cursor, "timestamps");
            final int _cursorIndexOfProperties = CursorColumns.indexOf(_cursor, "properties");
            _result = null;
            // With no row, _result stays null, which UserEventSyncTask treats as a new event.
            if (_cursor.moveToFirst()) {
                _result = new EventEntity();
                _result.eventName = _cursor.getString(_cursorIndexOfEventName);
                if (_cursor.isNull(_cursorIndexOfCount)) {
                    _result.count = null;
                } else {
                    _result.count = _cursor.getInt(_cursorIndexOfCount);
                }
                if (_cursor.isNull(_cursorIndexOfFirstUsed)) {
                    _result.firstUsed = null;
                } else {
                    _result.firstUsed = _cursor.getLong(_cursorIndexOfFirstUsed);
                }
                if (_cursor.isNull(_cursorIndexOfLastUsed)) {
                    _result.lastUsed = null;
                } else {
                    _result.lastUsed = _cursor.getLong(_cursorIndexOfLastUsed);
                }
                _result.timestamps = _cursor.getString(_cursorIndexOfTimestamps);
                _result.properties = _cursor.getString(_cursorIndexOfProperties);
            }
        } finally {
            _cursor.close();
            _statement.release();
        }
        return _result;
    }
    
    @Override
    public final void updateEvent(String name, Integer count, Long lastUsed, String timestamps, String properties) {
        // Only count, last_used, timestamps and properties change; first_used keeps its stored
        // value.
        final RoomDatabase db = __db;
        db.assertNotSuspendingTransaction();
        final SharedSQLiteStatement updateStatement = this.__updateAdapterOfEventEntity;
        final SupportSQLiteStatement _stmt = updateStatement.acquire();
        // Bind indices follow EventUpdateStatement's SQL: the four SET values go at 1 to 4 and the
        // WHERE name at 5, so reordering either side would write values into the wrong columns.
        if (count == null) {
            _stmt.bindNull(1);
        } else {
            _stmt.bindLong(1, count.intValue());
        }
        if (lastUsed == null) {
            _stmt.bindNull(2);
        } else {
            _stmt.bindLong(2, lastUsed);
        }
        if (timestamps == null) {
            _stmt.bindNull(3);
        } else {
            _stmt.bindString(3, timestamps);
        }
        if (properties == null) {
            _stmt.bindNull(4);
        } else {
            _stmt.bindString(4, properties);
        }
        if (name == null) {
            _stmt.bindNull(5);
        } else {
            _stmt.bindString(5, name);
        }
        // The single statement runs in its own transaction; if no row has this name, nothing
        // changes and no error is raised.
        db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
            // The shared statement is returned even on failure, so the next call can acquire it.
            updateStatement.release(_stmt);
        }
    }
}
