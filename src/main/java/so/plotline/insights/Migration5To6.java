/*
 * Upgrade from version 5 to 6. It creates the stored_events table, with an auto-increment eventId,
 * nullable name and properties text, and an integer timestamp, when it is absent.
 */
package so.plotline.insights;

import app.model.range.IntRangeTask;
import androidx.sqlite.db.SupportSQLiteDatabase;

public final class Migration5To6 extends IntRangeTask {
    public Migration5To6(int startVersion, int endVersion) {
        super(startVersion, endVersion);
    }

    @Override
    public final void process(SupportSQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS `stored_events` (`eventId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `eventName` TEXT, `eventProperties` TEXT, `timestamp` INTEGER)");
    }
}
