package app.plotline.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import androidx.room.Room;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import so.plotline.insights.Database.UserDatabase;

/** The SDK's event store: events, attributes, story progress and the init cache through UserDatabase_Impl. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class EventStoreTest {
    private UserDatabase db;

    @Before
    public void open() {
        db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), UserDatabase.class)
                .allowMainThreadQueries().build();
    }

    @After
    public void close() {
        db.close();
    }

    @Test
    public void eventIsStoredUpdatedAndFoundByName() {
        EventDaoImpl dao = (EventDaoImpl) db.eventDao();
        EventEntity e = new EventEntity();
        e.eventName = "opened";
        e.count = 1;
        e.firstUsed = 100L;
        e.lastUsed = 100L;
        dao.__insertionAdapterOfEventEntity.insert(new EventEntity[] {e});

        dao.updateEvent("opened", 2, 200L, "[100,200]", "{\"a\":1}");
        EventEntity got = dao.getEventByName("opened");
        assertEquals(Integer.valueOf(2), got.count);
        assertEquals(Long.valueOf(100L), got.firstUsed);
        assertEquals(Long.valueOf(200L), got.lastUsed);
        assertEquals("{\"a\":1}", got.properties);
        assertNull(dao.getEventByName("closed"));

        ArrayList<EventEntity> found = dao.getEventsByNames(new ArrayList<>(Arrays.asList("opened", null, "closed")));
        assertEquals(1, found.size());
        assertEquals("opened", found.get(0).eventName);
    }

    @Test
    public void widgetConfigsAreFoundByTheirElement() {
        WidgetDataDaoImpl dao = (WidgetDataDaoImpl) db.widgetDataDao();
        WidgetData w = new WidgetData();
        w.clientElementId = "home_banner";
        w.widgetData = "[{\"id\":\"c1\"}]";
        dao.insertionAdapter.insert(new WidgetData[] {w});
        WidgetData got = dao.findByKey("home_banner");
        assertEquals("[{\"id\":\"c1\"}]", got.widgetData);
        assertNull(got.lastUpdated);
        assertNull(dao.findByKey("other"));
    }

    @Test
    public void attributeValueIsReplacedAndNullsStayDistinct() {
        AttributeDaoImpl dao = (AttributeDaoImpl) db.attributeDao();
        Attribute a = new Attribute();
        a.attributeName = "plan";
        a.attributeValue = "free";
        dao.insertAll(a);
        dao.updateAttributeValue("plan", "gold");
        dao.updateAttributeValue("missing", "x");
        assertEquals("gold", dao.findByAttributeName("plan").attributeValue);
        assertNull(dao.findByAttributeName("missing"));
        assertEquals(1, dao.findByAttributeNames(Arrays.asList("plan", "missing")).size());
    }

    @Test
    public void storyProgressAndEmptyInitCache() {
        StoryViewDaoImpl dao = (StoryViewDaoImpl) db.storyViewDao();
        StoryView v = new StoryView();
        v.storyId = "s1";
        v.lastViewedSlideIndex = 0;
        v.lastUpdated = 1L;
        dao.insertionAdapter.insert(v);
        dao.updateLastViewed("s1", 3, 5L);
        StoryView got = dao.findByStoryIds(new ArrayList<>(Arrays.asList("s1", "s2"))).get(0);
        assertEquals(Integer.valueOf(3), got.lastViewedSlideIndex);
        assertEquals(Long.valueOf(5L), got.lastUpdated);

        assertNull(db.initDataDao().getInitData());
    }
}
