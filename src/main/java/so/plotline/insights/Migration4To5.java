/*
 * Upgrade from version 4 to 5. It adds two nullable INTEGER columns, ttl and lastInitTime, to the
 * init_data table that the version 3 step created.
 */
package so.plotline.insights;

import app.model.range.IntRangeTask;
import androidx.sqlite.db.SupportSQLiteDatabase;

public final class Migration4To5 extends IntRangeTask {
    public Migration4To5(int startVersion, int endVersion) {
        super(startVersion, endVersion);
    }

    @Override
    public final void process(SupportSQLiteDatabase db) {
        db.execSQL("ALTER TABLE `init_data` ADD COLUMN `ttl` INTEGER");
        db.execSQL("ALTER TABLE `init_data` ADD COLUMN `lastInitTime` INTEGER");
    }
}
