/*
 * Reads and updates rows of the storyview table through Room. The two finders bind story ids to a
 * RoomSQLiteQuery, run it with DbQueries.query and copy the storyId, last_viewed_slide_index and
 * lastUpdated columns into StoryView objects, closing the cursor and releasing the query in
 * finally blocks. The insertion adapter and the shared update statement are created once in the
 * constructor on the same database. StoryViewSaveTask uses the adapter directly for new rows and
 * updateLastViewed for existing ones, and WidgetSortTask reads through findByStoryIds.
 */
package app.plotline.store;

import android.database.Cursor;

import androidx.compose.animation.core.StringBuilders;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import roomutil.CursorColumns;
import dbutil.SqlPlaceholders;
import roomutil.DbQueries;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;

public final class StoryViewDaoImpl implements StoryViewDao {
    public final RoomDatabase database;

    public final StoryViewInsertionAdapter insertionAdapter;

    public final StoryViewUpdateQuery updateAdapter;

    public StoryViewDaoImpl(final RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new StoryViewInsertionAdapter(database);
        this.updateAdapter = new StoryViewUpdateQuery(database);
    }

    /**
     * Returns every row whose storyId is in the list. There is one placeholder per element, bound
     * at indexes 1 to n in list order, so two ids bind at 1 and 2. Ids with no row are absent from
     * the result, a null element matches no row, and without ORDER BY the row order is not tied to
     * the list order.
     */
    public final ArrayList<StoryView> findByStoryIds(final ArrayList<String> storyIds) {
        final StringBuilder _stringBuilder = StringBuilders.startingWith("SELECT * FROM storyview where storyId IN (");
        final int _inputSize = storyIds.size();
        SqlPlaceholders.append(_inputSize, _stringBuilder);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _inputSize);
        int _argIndex = 1;
        for (String _item : storyIds) {
            if (_item == null) {
                _statement.bindNull(_argIndex);
            } else {
                _statement.bindString(_argIndex, _item);
            }
            _argIndex++;
        }
        // Room check that this blocking query is not run inside a suspending transaction.
        database.assertNotSuspendingTransaction();
        final Cursor _cursor = DbQueries.query(database, _statement, false);
        try {
            // Columns are looked up by name, so the mapping holds whatever column order SELECT *
            // returns.
            final int _cursorIndexOfStoryId = CursorColumns.columnIndex(_cursor, "storyId");
            final int _cursorIndexOfLastViewedSlideIndex = CursorColumns.columnIndex(_cursor, "last_viewed_slide_index");
            final int _cursorIndexOfLastUpdated = CursorColumns.columnIndex(_cursor, "lastUpdated");
            final ArrayList<StoryView> _result = new ArrayList<StoryView>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final StoryView _item_1;
                _item_1 = new StoryView();
                _item_1.storyId = _cursor.getString(_cursorIndexOfStoryId);
                // isNull is checked before reading, so a NULL column stays null in the boxed field
                // instead of being read as a number.
                if (_cursor.isNull(_cursorIndexOfLastViewedSlideIndex)) {
                    _item_1.lastViewedSlideIndex = null;
                } else {
                    _item_1.lastViewedSlideIndex = _cursor.getInt(_cursorIndexOfLastViewedSlideIndex);
                }
                if (_cursor.isNull(_cursorIndexOfLastUpdated)) {
                    _item_1.lastUpdated = null;
                } else {
                    _item_1.lastUpdated = _cursor.getLong(_cursorIndexOfLastUpdated);
                }
                _result.add(_item_1);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Returns the first row with the given storyId, or null when none exists; StoryViewSaveTask
     * uses the null result to choose between inserting and updating. A null id is bound as SQL
     * NULL, which storyId = ? never matches, so it also yields null.
     */
    public final StoryView findByStoryId(final String storyId) {
        final String _sql = "SELECT * FROM storyview where storyId = ? LIMIT 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (storyId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, storyId);
        }
        database.assertNotSuspendingTransaction();
        final Cursor _cursor = DbQueries.query(database, _statement, false);
        try {
            final int _cursorIndexOfStoryId = CursorColumns.columnIndex(_cursor, "storyId");
            final int _cursorIndexOfLastViewedSlideIndex = CursorColumns.columnIndex(_cursor, "last_viewed_slide_index");
            final int _cursorIndexOfLastUpdated = CursorColumns.columnIndex(_cursor, "lastUpdated");
            final StoryView _result;
            if (_cursor.moveToFirst()) {
                _result = new StoryView();
                _result.storyId = _cursor.getString(_cursorIndexOfStoryId);
                if (_cursor.isNull(_cursorIndexOfLastViewedSlideIndex)) {
                    _result.lastViewedSlideIndex = null;
                } else {
                    _result.lastViewedSlideIndex = _cursor.getInt(_cursorIndexOfLastViewedSlideIndex);
                }
                if (_cursor.isNull(_cursorIndexOfLastUpdated)) {
                    _result.lastUpdated = null;
                } else {
                    _result.lastUpdated = _cursor.getLong(_cursorIndexOfLastUpdated);
                }
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Overwrites last_viewed_slide_index and lastUpdated on rows with the given storyId. Arguments
     * are bound in StoryViewUpdateQuery's placeholder order: slide index at 1, timestamp at 2, id
     * at 3. No row is created when the id has none, and a null slideIndex or timestamp is written
     * as NULL.
     */
    public final void updateLastViewed(final String storyId, final Integer slideIndex, final Long timestamp) {
        database.assertNotSuspendingTransaction();
        final SharedSQLiteStatement _updateStatement = updateAdapter;
        // The shared statement is released in the finally block so later calls can reuse it even
        // when the update throws.
        final SupportSQLiteStatement _stmt = _updateStatement.acquire();
        int _argIndex = 1;
        if (slideIndex == null) {
            _stmt.bindNull(_argIndex);
        } else {
            // SupportSQLiteStatement binds whole numbers only through bindLong, so the Integer is
            // widened; slide 4 is stored as 4.
            _stmt.bindLong(_argIndex, slideIndex.intValue());
        }
        _argIndex = 2;
        if (timestamp == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindLong(_argIndex, timestamp);
        }
        _argIndex = 3;
        if (storyId == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, storyId);
        }
        // endTransaction commits only when setTransactionSuccessful was reached, so a failing
        // update leaves the row as it was.
        database.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            _updateStatement.release(_stmt);
        }
    }
}
