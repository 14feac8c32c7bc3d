package so.plotline.insights;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The SDK's event database, written by an old version, is brought up to version 6 step by step. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class MigrationChainTest {

    private static SupportSQLiteDatabase openVersion1() {
        SupportSQLiteOpenHelper helper = new FrameworkSQLiteOpenHelperFactory().create(
                SupportSQLiteOpenHelper.Configuration.builder(RuntimeEnvironment.getApplication())
                        .name(null)
                        .callback(new SupportSQLiteOpenHelper.Callback(1) {
                            @Override
                            public void onCreate(SupportSQLiteDatabase db) {
                                db.execSQL("CREATE TABLE `events` (`eventName` TEXT NOT NULL, `count` INTEGER, `first_used` INTEGER, `last_used` INTEGER, PRIMARY KEY(`eventName`))");
                                db.execSQL("CREATE TABLE `attributes` (`attributeName` TEXT NOT NULL, `attribute_value` TEXT, PRIMARY KEY(`attributeName`))");
                            }

                            @Override
                            public void onUpgrade(SupportSQLiteDatabase db, int oldVersion, int newVersion) {
                            }
                        }).build());
        return helper.getWritableDatabase();
    }

    private static List<String> columns(SupportSQLiteDatabase db, String table) {
        List<String> names = new ArrayList<>();
        try (Cursor c = db.query("PRAGMA table_info(`" + table + "`)")) {
            while (c.moveToNext()) {
                names.add(c.getString(c.getColumnIndexOrThrow("name")));
            }
        }
        return names;
    }

    @Test
    public void theChainAddsEveryColumnAndTableOfVersion6AndKeepsTheEvents() {
        SupportSQLiteDatabase db = openVersion1();
        db.execSQL("INSERT INTO events (eventName, count, first_used, last_used) VALUES ('opened', 3, 1, 2)");

        new Migration1To2(1, 2).process(db);
        new Migration2To3(2, 3).process(db);
        new Migration3To4(3, 4).process(db);
        new Migration4To5(4, 5).process(db);
        new Migration5To6(5, 6).process(db);

        assertEquals(List.of("eventName", "count", "first_used", "last_used", "timestamps", "properties"),
                columns(db, "events"));
        assertEquals(List.of("id", "initData", "ttl", "lastInitTime"), columns(db, "init_data"));
        assertEquals(List.of("clientElementId", "widgetData", "lastUpdated"), columns(db, "widget_data"));
        assertEquals(List.of("storyId", "last_viewed_slide_index", "lastUpdated"), columns(db, "storyview"));
        assertEquals(List.of("eventId", "eventName", "eventProperties", "timestamp"), columns(db, "stored_events"));
        try (Cursor c = db.query("SELECT count FROM events WHERE eventName = 'opened'")) {
            assertTrue(c.moveToFirst());
            assertEquals(3, c.getInt(0));
        }
    }

    @Test(expected = android.database.SQLException.class)
    public void aStepRunTwiceFailsOnTheColumnItAlreadyAdded() {
        SupportSQLiteDatabase db = openVersion1();
        new Migration1To2(1, 2).process(db);
        new Migration1To2(1, 2).process(db);
    }
}
