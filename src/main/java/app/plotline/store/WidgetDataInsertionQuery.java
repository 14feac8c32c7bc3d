/*
 * Builds the insert of one WidgetData into widget_data. createQuery gives three placeholders, and
 * bind fills them in column order: clientElementId at 1, the widgetData JSON text at 2 and
 * lastUpdated at 3. Nulls are bound as SQL NULL, and OR ABORT makes a constraint conflict throw
 * rather than replace an existing row.
 */
package app.plotline.store;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class WidgetDataInsertionQuery extends EntityInsertionAdapter<WidgetData> {

    public WidgetDataInsertionQuery(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "INSERT OR ABORT INTO `widget_data`(`clientElementId`,`widgetData`,`lastUpdated`) VALUES (?,?,?)";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, WidgetData entity) {
        if (entity.clientElementId == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, entity.clientElementId);
        }

        if (entity.widgetData == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, entity.widgetData);
        }

        if (entity.lastUpdated == null) {
            statement.bindNull(3);
        } else {
            statement.bindLong(3, entity.lastUpdated);
        }
    }

}
