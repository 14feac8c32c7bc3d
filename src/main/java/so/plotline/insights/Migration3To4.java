/*
 * Upgrade from version 3 to 4. It creates the storyview table keyed by storyId, holding the last
 * viewed slide index and an update time, then adds a nullable properties TEXT column to events.
 */
package so.plotline.insights;

import app.model.range.IntRangeTask;
import androidx.sqlite.db.SupportSQLiteDatabase;

public final class Migration3To4 extends IntRangeTask {
    public Migration3To4(int startVersion, int endVersion) {
        super(startVersion, endVersion);
    }

    @Override
    public final void process(SupportSQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS `storyview` (`storyId` TEXT NOT NULL PRIMARY KEY, `last_viewed_slide_index` INTEGER, `lastUpdated` INTEGER)");
        db.execSQL("ALTER TABLE events ADD COLUMN properties TEXT");
    }
}
