/*
 * Reads the cached init row from init_data through Room, mapping the first row into an
 * InitDataEntity or returning null when the table is empty. The insert adapter and the delete-all
 * statement are built here but driven from InitDataPatchTask. That task deletes every row before
 * inserting a new one, so after a successful refresh the table holds one row.
 */
package app.plotline.store;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import roomutil.CursorColumns;
import dbutil.SqlQueries;

import so.plotline.insights.Database.UserDatabase;

@SuppressWarnings({"unchecked", "deprecation"})
public final class InitDataDaoImpl implements InitDataDao {
    public final RoomDatabase __db;

    public final InitDataInsertAdapter __insertionAdapterOfInitDataEntity;

    public final InitDataDeleteStatement __preparedStmtOfDeleteAll;

    public InitDataDaoImpl(final UserDatabase database) {
        this.__db = database;
        this.__insertionAdapterOfInitDataEntity = new InitDataInsertAdapter(database);
        this.__preparedStmtOfDeleteAll = new InitDataDeleteStatement(database);
    }

    @Override
    public final InitDataEntity getInitData() {
        // There is no ORDER BY, so with more than one row SQLite decides which row comes back.
        final String _sql = "SELECT * FROM init_data LIMIT 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = SqlQueries.query(__db, _statement, false);
        try {
            final int _cursorIndexOfRowId = CursorColumns.indexOf(_cursor, "id");
            final int _cursorIndexOfInitData = CursorColumns.indexOf(_cursor, "initData");
            final int _cursorIndexOfLastInitTime = CursorColumns.indexOf(_cursor, "lastInitTime");
            final int _cursorIndexOfTtl = CursorColumns.indexOf(_cursor, "ttl");
            final InitDataEntity _result;
            if(_cursor.moveToFirst()) {
                _result = new InitDataEntity();
                // id is read without a NULL check, while lastInitTime and ttl stay null when their
                // column is NULL.
                _result.rowId = _cursor.getInt(_cursorIndexOfRowId);
                _result.initData = _cursor.getString(_cursorIndexOfInitData);
                if (_cursor.isNull(_cursorIndexOfLastInitTime)) {
                    _result.lastInitTime = null;
                } else {
                    _result.lastInitTime = _cursor.getLong(_cursorIndexOfLastInitTime);
                }
                if (_cursor.isNull(_cursorIndexOfTtl)) {
                    _result.ttl = null;
                } else {
                    _result.ttl = _cursor.getLong(_cursorIndexOfTtl);
                }
            } else {
                _result = null;
            }
            // The return runs before finally, which still closes the cursor and releases the
            // pooled query.
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }
}
