package so.plotline.insights.Database;

import androidx.room.RoomDatabase;

import app.plotline.store.CampaignDao;
import app.plotline.store.EventDao;
import app.plotline.store.InitDataDao;
import app.plotline.store.SecondaryEventDao;
import app.plotline.store.StoryViewDao;
import app.plotline.store.TrackerDao;

public abstract class UserDatabase extends RoomDatabase {
    public abstract EventDao eventDao();
    public abstract SecondaryEventDao secondaryEventDao();
    public abstract CampaignDao campaignDao();
    public abstract TrackerDao trackerDao();
    public abstract StoryViewDao storyViewDao();
    public abstract InitDataDao initDataDao();
}
