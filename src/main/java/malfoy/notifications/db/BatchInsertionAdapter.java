/*
 * Writes one NotificationBatchDataItem as a row of notification_batch_data. Room's insertion
 * adapter compiles the statement from createQuery and fills its six placeholders through bind.
 */
package malfoy.notifications.db;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.horcrux.malfoy.model.NotificationBatchDataItem;

public final class BatchInsertionAdapter extends EntityInsertionAdapter<NotificationBatchDataItem> {
    public BatchInsertionAdapter(RoomDatabase db) {
        super(db);
    }

    @Override // androidx.room.SharedSQLiteStatement
    public final String createQuery() {
        // INSERT OR REPLACE means an item whose key clashes with a stored row overwrites that row
        // instead of failing.
        return "INSERT OR REPLACE INTO `notification_batch_data` (`uuid`,`text`,`sticky`,`sticky_new`,`timestamp`,`sender`) VALUES (?,?,?,?,?,?)";
    }

    @Override // androidx.room.EntityInsertionAdapter
    public final void bind(SupportSQLiteStatement stmt, NotificationBatchDataItem value) {
        // Placeholders are 1-based and follow the column list order; null strings are bound as SQL
        // NULL rather than passed to bindString.
        if (value.getUuid() == null) {
            stmt.bindNull(1);
        } else {
            stmt.bindString(1, value.getUuid());
        }
        if (value.getText() == null) {
            stmt.bindNull(2);
        } else {
            stmt.bindString(2, value.getText());
        }
        // Booleans are stored as 1 or 0, so sticky true binds 1; the reader turns any non-zero
        // value back into true.
        stmt.bindLong(3, value.getSticky() ? 1 : 0);
        stmt.bindLong(4, value.getSticky_new() ? 1 : 0);
        stmt.bindLong(5, value.getTimestamp());
        if (value.getSender() == null) {
            stmt.bindNull(6);
        } else {
            stmt.bindString(6, value.getSender());
        }
    }
}
