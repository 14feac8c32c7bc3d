/*
 * Holds a reusable statement with no arguments; executing it removes every row of the widget_data
 * table.
 */
package app.plotline.store;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class WidgetDataDeleteQuery extends SharedSQLiteStatement {

    public WidgetDataDeleteQuery(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM widget_data";
    }

}
