/*
 * Binds an EventEntity into a single INSERT on the events table for Room's insertion adapter,
 * which acquires the statement, calls bind and executes it for each entity.
 */
package app.plotline.store;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;

import androidx.sqlite.db.SupportSQLiteStatement;

@SuppressWarnings({"unchecked", "deprecation"})
public final class EventInsertAdapter extends EntityInsertionAdapter<EventEntity> {
    @Override
    public final void bind(SupportSQLiteStatement statement, EventEntity entity) {
        // Positions 1 to 6 follow the column order in createQuery; null fields are bound as NULL
        // rather than skipped, so every placeholder gets a value.
        if (entity.eventName == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, entity.eventName);
        }
        if (entity.count == null) {
            statement.bindNull(2);
        } else {
            statement.bindLong(2, entity.count.intValue());
        }
        if (entity.firstUsed == null) {
            statement.bindNull(3);
        } else {
            statement.bindLong(3, entity.firstUsed.longValue());
        }
        if (entity.lastUsed == null) {
            statement.bindNull(4);
        } else {
            statement.bindLong(4, entity.lastUsed.longValue());
        }
        if (entity.timestamps == null) {
            statement.bindNull(5);
        } else {
            statement.bindString(5, entity.timestamps);
        }
        if (entity.properties == null) {
            statement.bindNull(6);
        } else {
            statement.bindString(6, entity.properties);
        }
    }

    @Override
    public final String createQuery() {
        // With OR ABORT, an insert that breaks a table constraint, such as an existing key, fails
        // the statement and the insert call throws.
        return "INSERT OR ABORT INTO `events`(`eventName`,`count`,`first_used`,`last_used`,`timestamps`,`properties`) VALUES (?,?,?,?,?,?)";
    }

    public EventInsertAdapter(RoomDatabase __db) {
        super(__db);
    }
}
