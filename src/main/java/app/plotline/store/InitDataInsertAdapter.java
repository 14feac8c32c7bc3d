/*
 * Binds an InitDataEntity into the init_data insert that Room's insertion adapter executes.
 */
package app.plotline.store;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;

import androidx.sqlite.db.SupportSQLiteStatement;

@SuppressWarnings({"unchecked", "deprecation"})
public final class InitDataInsertAdapter extends EntityInsertionAdapter<InitDataEntity> {
    @Override
    public final void bind(SupportSQLiteStatement statement, InitDataEntity entity) {
        // rowId is always bound; at its default of 0, the nullif in the query turns it into NULL.
        statement.bindLong(1, entity.rowId);
        if (entity.initData == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, entity.initData);
        }
        if (entity.lastInitTime == null) {
            statement.bindNull(3);
        } else {
            statement.bindLong(3, entity.lastInitTime.longValue());
        }
        if (entity.ttl == null) {
            statement.bindNull(4);
        } else {
            statement.bindLong(4, entity.ttl.longValue());
        }
    }

    @Override
    public final String createQuery() {
        // nullif(?, 0) sends a rowId of 0 as NULL, so SQLite assigns the id of an integer primary
        // key; any other rowId is stored as given.
        return "INSERT OR ABORT INTO `init_data`(`id`,`initData`,`lastInitTime`,`ttl`) VALUES (nullif(?, 0),?,?,?)";
    }

    public InitDataInsertAdapter(RoomDatabase __db) {
        super(__db);
    }
}
