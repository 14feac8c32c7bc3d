/*
 * Room migration from schema version 1 to 2. It adds a nullable timestamps TEXT column to events
 * and creates the widget_data table, keyed by clientElementId, when it is absent.
 */
package so.plotline.insights;

import app.model.range.IntRangeTask;
import androidx.sqlite.db.SupportSQLiteDatabase;

public final class Migration1To2 extends IntRangeTask {
    public Migration1To2(int startVersion, int endVersion) {
        super(startVersion, endVersion);
    }

    @Override
    public final void process(SupportSQLiteDatabase db) {
        db.execSQL("ALTER TABLE events ADD COLUMN timestamps TEXT");
        db.execSQL("CREATE TABLE IF NOT EXISTS `widget_data` (`clientElementId` TEXT NOT NULL, `widgetData` TEXT, `lastUpdated` INTEGER, PRIMARY KEY(`clientElementId`))");
    }
}
