/*
 * Declares the Room database as an abstract class with six abstract getters, one per data-access
 * object: events, attributes, widget data, story views, init data and stored events.
 */
package so.plotline.insights.Database;

import androidx.room.RoomDatabase;

import app.plotline.store.AttributeDao;
import app.plotline.store.EventDao;
import app.plotline.store.InitDataDao;
import app.plotline.store.StoredEventDao;
import app.plotline.store.StoryViewDao;
import app.plotline.store.WidgetDataDao;

public abstract class UserDatabase extends RoomDatabase {
    public abstract EventDao eventDao();
    public abstract AttributeDao attributeDao();
    public abstract WidgetDataDao widgetDataDao();
    public abstract StoryViewDao storyViewDao();
    public abstract InitDataDao initDataDao();
    public abstract StoredEventDao storedEventDao();
}
