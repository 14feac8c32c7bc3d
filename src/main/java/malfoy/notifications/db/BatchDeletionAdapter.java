/*
 * Supplies a reusable SQL statement that deletes every row of notification_batch_data; the DAO
 * acquires it, executes it and releases it after each use.
 */
package malfoy.notifications.db;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class BatchDeletionAdapter extends SharedSQLiteStatement {
    public BatchDeletionAdapter(RoomDatabase db) {
        super(db);
    }

    @Override // androidx.room.SharedSQLiteStatement
    public final String createQuery() {
        return "DELETE FROM notification_batch_data";
    }
}
