/*
 * Holds the reusable update used by StoryViewDaoImpl.updateLastViewed, whose placeholders take the
 * slide index, then the timestamp, then the story id.
 */
package app.plotline.store;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class StoryViewUpdateQuery extends SharedSQLiteStatement {

    public StoryViewUpdateQuery(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "UPDATE storyview SET last_viewed_slide_index = ?, lastUpdated = ?  WHERE storyId = ?";
    }

}
