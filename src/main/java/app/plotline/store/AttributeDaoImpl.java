/*
 * Reads and writes rows of the attributes table through Room. Each finder binds its arguments to a
 * RoomSQLiteQuery, runs it through DbQueries.query and copies the attributeName and
 * attribute_value columns into Attribute objects, closing the cursor and releasing the query in
 * finally blocks. Writes use two helpers built once in the constructor on the same database:
 * AttributeInsertionAdapter for inserts and the reusable AttributeUpdateQuery statement for value
 * updates. Each write runs inside its own transaction.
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
import java.util.List;

public final class AttributeDaoImpl implements AttributeDao {
    public final RoomDatabase database;

    public final AttributeInsertionAdapter insertionAdapter;

    public final AttributeUpdateQuery updateAdapter;

    public AttributeDaoImpl(final RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new AttributeInsertionAdapter(database);
        this.updateAdapter = new AttributeUpdateQuery(database);
    }

    /**
     * Inserts every given attribute in one transaction. The insert SQL uses OR ABORT, so a row
     * that breaks a table constraint throws. setTransactionSuccessful is then skipped and
     * endTransaction rolls back the rows this call already inserted: of three attributes where the
     * second conflicts, none is kept.
     */
    public final void insertAll(final Attribute... attributes) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            insertionAdapter.insert(attributes);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    /**
     * Sets attribute_value on rows whose attributeName matches and never inserts a row. The value
     * is bound at placeholder 1 and the name at 2, following AttributeUpdateQuery's SQL. A null
     * name matches nothing, because attributeName = NULL is never true in SQL.
     */
    public final void updateAttributeValue(final String attributeName, final String attributeValue) {
        this.database.assertNotSuspendingTransaction();
        final SharedSQLiteStatement _updateStatement = updateAdapter;
        // The shared statement is returned in the finally block, so later calls can reuse it even
        // when the update throws.
        final SupportSQLiteStatement _stmt = _updateStatement.acquire();
        int _argIndex = 1;
        if (attributeValue == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, attributeValue);
        }
        _argIndex = 2;
        if (attributeName == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, attributeName);
        }
        this.database.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            _updateStatement.release(_stmt);
        }
    }

    /**
     * Returns the first row whose attributeName equals the argument, or null when there is none,
     * including when the name is null and is bound as SQL NULL.
     */
    public final Attribute findByAttributeName(final String attributeName) {
        final String _sql = "SELECT * FROM attributes where attributeName = ? LIMIT 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (attributeName == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, attributeName);
        }
        this.database.assertNotSuspendingTransaction();
        final Cursor _cursor = DbQueries.query(database, _statement, false);
        try {
            // Columns are found by name, so the mapping does not depend on the column order that
            // SELECT * returns.
            final int _cursorIndexOfAttributeName = CursorColumns.columnIndex(_cursor, "attributeName");
            final int _cursorIndexOfAttributeValue = CursorColumns.columnIndex(_cursor, "attribute_value");
            final Attribute _result;
            if (_cursor.moveToFirst()) {
                _result = new Attribute();
                _result.attributeName = _cursor.getString(_cursorIndexOfAttributeName);
                _result.attributeValue = _cursor.getString(_cursorIndexOfAttributeValue);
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
     * Returns every row whose attributeName is in the list. The IN clause gets one placeholder per
     * element, bound at indexes 1 to n in list order, so ["a", "b"] binds "a" at 1 and "b" at 2.
     * Names without a row are absent from the result, a null element matches nothing, and without
     * ORDER BY the row order is not tied to the list order.
     */
    public final ArrayList<Attribute> findByAttributeNames(final List<String> attributeNames) {
        final StringBuilder _stringBuilder = StringBuilders.startingWith("SELECT * FROM attributes where attributeName IN (");
        final int _inputSize = attributeNames.size();
        SqlPlaceholders.append(_inputSize, _stringBuilder);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _inputSize);
        int _argIndex = 1;
        for (String _item : attributeNames) {
            if (_item == null) {
                _statement.bindNull(_argIndex);
            } else {
                _statement.bindString(_argIndex, _item);
            }
            _argIndex++;
        }
        this.database.assertNotSuspendingTransaction();
        final Cursor _cursor = DbQueries.query(database, _statement, false);
        try {
            final int _cursorIndexOfAttributeName = CursorColumns.columnIndex(_cursor, "attributeName");
            final int _cursorIndexOfAttributeValue = CursorColumns.columnIndex(_cursor, "attribute_value");
            final ArrayList<Attribute> _result = new ArrayList<Attribute>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final Attribute _item_1;
                _item_1 = new Attribute();
                _item_1.attributeName = _cursor.getString(_cursorIndexOfAttributeName);
                _item_1.attributeValue = _cursor.getString(_cursorIndexOfAttributeValue);
                _result.add(_item_1);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }
}
