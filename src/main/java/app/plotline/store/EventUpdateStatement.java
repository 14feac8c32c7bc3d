/*
 * Holds the reusable UPDATE for one event row; updateEvent binds its five placeholders in the
 * order they appear, ending with the name in the WHERE clause.
 */
package app.plotline.store;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

@SuppressWarnings({"unchecked", "deprecation"})
public final class EventUpdateStatement extends SharedSQLiteStatement {
    public EventUpdateStatement(RoomDatabase __db) {
        super(__db);
    }

    @Override
    public final String createQuery() {
        return "UPDATE events SET count = ?, last_used = ?, timestamps = ?, properties = ? WHERE eventName = ?";
    }
}
