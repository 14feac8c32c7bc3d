/*
 * Builds the insert of one PendingRecord into the stored_events table. It binds seq, name, value
 * and time to eventId, eventName, eventProperties and timestamp in that order. A null name, value
 * or time is bound as SQL NULL.
 */
package app.plotline.store;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class WidgetDataInsertionAdapter extends EntityInsertionAdapter<PendingRecord> {

    public WidgetDataInsertionAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "INSERT OR ABORT INTO `stored_events`(`eventId`,`eventName`,`eventProperties`,`timestamp`) VALUES (nullif(?, 0),?,?,?)";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, PendingRecord entity) {
        // nullif(?, 0) in the SQL turns a seq of 0 into NULL for eventId, while any other value,
        // such as 42, is stored as given.
        statement.bindLong(1, entity.seq);

        if (entity.name == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, entity.name);
        }

        if (entity.value == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, entity.value);
        }

        if (entity.time == null) {
            statement.bindNull(4);
        } else {
            statement.bindLong(4, entity.time);
        }
    }
}
