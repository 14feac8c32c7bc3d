package app.image.cache;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The gateway's image cache: each fetched image is stored as a new row under its URL, both times set. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ImageInsertTaskTest {

    @Test
    public void eachImageIsStoredAsANewRowUnderItsUrl() {
        ImageCache cache = new ImageCache(RuntimeEnvironment.getApplication(), null);
        new ImageInsertTask(cache, "https://cdn.example/hdfc.png", new byte[] {1, 2}, 90L).run();
        new ImageInsertTask(cache, "https://cdn.example/hdfc.png", new byte[] {3}, 95L).run();
        SQLiteDatabase db = cache.dbHelper.getReadableDatabase();
        try (Cursor cursor = db.rawQuery("SELECT image, created_timestamp, accessed_timestamp FROM IMAGES WHERE url = ? ORDER BY _id",
                new String[] {"https://cdn.example/hdfc.png"})) {
            assertEquals(2, cursor.getCount());
            cursor.moveToFirst();
            assertArrayEquals(new byte[] {1, 2}, cursor.getBlob(0));
            assertEquals(90L, cursor.getLong(1));
            assertEquals(90L, cursor.getLong(2));
        }
    }
}
