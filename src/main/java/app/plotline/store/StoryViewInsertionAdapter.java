/*
 * Builds the insert for one StoryView. createQuery gives the SQL with three placeholders, and bind
 * fills them in column order: storyId at 1, last_viewed_slide_index at 2 and lastUpdated at 3.
 * Null fields are bound as SQL NULL, and OR ABORT makes a constraint conflict throw instead of
 * replacing the row.
 */
package app.plotline.store;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class StoryViewInsertionAdapter extends EntityInsertionAdapter<StoryView> {

    public StoryViewInsertionAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "INSERT OR ABORT INTO `storyview`(`storyId`,`last_viewed_slide_index`,`lastUpdated`) VALUES (?,?,?)";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, StoryView entity) {
        if (entity.storyId == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, entity.storyId);
        }

        if (entity.lastViewedSlideIndex == null) {
            statement.bindNull(2);
        } else {
            statement.bindLong(2, entity.lastViewedSlideIndex.intValue());
        }

        if (entity.lastUpdated == null) {
            statement.bindNull(3);
        } else {
            statement.bindLong(3, entity.lastUpdated);
        }
    }

}
