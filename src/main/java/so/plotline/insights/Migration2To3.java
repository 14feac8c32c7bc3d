/*
 * Upgrade step from schema version 2 to 3. It creates the init_data table, with an auto-increment
 * id and a nullable initData text column, when it does not exist.
 */
package so.plotline.insights;

import app.model.range.IntRangeTask;
import androidx.sqlite.db.SupportSQLiteDatabase;

public final class Migration2To3 extends IntRangeTask {
    public Migration2To3(int startVersion, int endVersion) {
        super(startVersion, endVersion);
    }

    @Override
    public final void process(SupportSQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS `init_data` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `initData` TEXT)");
    }
}
