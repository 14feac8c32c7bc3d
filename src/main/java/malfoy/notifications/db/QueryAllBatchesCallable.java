/*
 * Runs the select query prepared by fetchBatch against the DAO's database and turns each cursor
 * row into a NotificationBatchDataItem. Column positions are looked up by name once and then read
 * for every row. The cursor and the query are both freed whether reading succeeds or throws.
 */
package malfoy.notifications.db;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.horcrux.malfoy.model.NotificationBatchDataItem;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class QueryAllBatchesCallable implements Callable<List<NotificationBatchDataItem>> {
    public final RoomSQLiteQuery statement;
    public final NotificationBatchDaoImpl dao;

    public QueryAllBatchesCallable(NotificationBatchDaoImpl dao, RoomSQLiteQuery statement) {
        this.dao = dao;
        this.statement = statement;
    }

    @Override // java.util.concurrent.Callable
    public final List<NotificationBatchDataItem> call() throws Exception {
        Cursor cursor = DBUtil.query(this.dao.db, this.statement, false);
        try {
            // getColumnIndexOrThrow fails at once if a column is missing, so a schema mismatch
            // surfaces as an exception rather than as wrongly filled fields.
            int cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(cursor, "uuid");
            int cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(cursor, "text");
            int cursorIndexOfSticky = CursorUtil.getColumnIndexOrThrow(cursor, "sticky");
            int cursorIndexOfStickyNew = CursorUtil.getColumnIndexOrThrow(cursor, "sticky_new");
            int cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(cursor, "timestamp");
            int cursorIndexOfSender = CursorUtil.getColumnIndexOrThrow(cursor, "sender");
            // The list is sized to the row count up front; an empty table yields an empty list,
            // never null.
            List<NotificationBatchDataItem> _result = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                // Nullable text columns are checked with isNull first. Sticky flags become true
                // for any non-zero integer, so 1 reads as true and 0 as false, matching how the
                // insertion adapter stores them.
                _result.add(new NotificationBatchDataItem(cursor.isNull(cursorIndexOfUuid) ? null : cursor.getString(cursorIndexOfUuid), cursor.isNull(cursorIndexOfText) ? null : cursor.getString(cursorIndexOfText), cursor.getInt(cursorIndexOfSticky) != 0, cursor.getInt(cursorIndexOfStickyNew) != 0, cursor.getLong(cursorIndexOfTimestamp), cursor.isNull(cursorIndexOfSender) ? null : cursor.getString(cursorIndexOfSender)));
            }
            return _result;
        } finally {
            cursor.close();
            // Releasing returns the query to Room's shared pool, so it must not be used after this
            // point; each fetchBatch call acquires a fresh one.
            this.statement.release();
        }
    }
}
