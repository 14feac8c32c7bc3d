package app.plotline.store;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import roomutil.CursorColumns;
import roomutil.DbQueries;

/**
 * WidgetDataSyncTask replaces the widget_data rows through these statements.
 */
public final class WidgetDataDaoImpl implements WidgetDataDao {
    public final RoomDatabase database;

    public final WidgetDataInsertionQuery insertionAdapter;

    public final WidgetDataDeleteQuery deleteStatement;

    public WidgetDataDaoImpl(RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new WidgetDataInsertionQuery(database);
        this.deleteStatement = new WidgetDataDeleteQuery(database);
    }

    /** The row stored under clientElementId, or null. */
    public final WidgetData findByKey(final String clientElementId) {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM widget_data WHERE clientElementId = ? LIMIT 1", 1);
        _statement.bindString(1, clientElementId);
        database.assertNotSuspendingTransaction();
        final Cursor _cursor = DbQueries.query(database, _statement, false);
        try {
            if (!_cursor.moveToFirst()) return null;
            final WidgetData _result = new WidgetData();
            _result.clientElementId = _cursor.getString(CursorColumns.columnIndex(_cursor, "clientElementId"));
            final int _data = CursorColumns.columnIndex(_cursor, "widgetData");
            _result.widgetData = _cursor.isNull(_data) ? null : _cursor.getString(_data);
            final int _time = CursorColumns.columnIndex(_cursor, "lastUpdated");
            _result.lastUpdated = _cursor.isNull(_time) ? null : _cursor.getLong(_time);
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }
}
