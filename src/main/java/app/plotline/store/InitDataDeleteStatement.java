/*
 * Reusable statement that empties init_data; InitDataPatchTask runs it before storing freshly
 * built init data.
 */
package app.plotline.store;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

@SuppressWarnings({"unchecked", "deprecation"})
public final class InitDataDeleteStatement extends SharedSQLiteStatement {
    public InitDataDeleteStatement(RoomDatabase __db) {
        super(__db);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM init_data";
    }
}
