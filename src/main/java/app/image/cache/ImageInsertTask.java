/*
 * Runnable that inserts one image row into the IMAGES table of the cache's database. It records
 * the same timestamp as both creation and last access time.
 */
package app.image.cache;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

public final class ImageInsertTask implements Runnable {

    public final ImageCache cache;
    public final byte[] imageBytes;
    public final String url;
    public final long timestamp;

    public ImageInsertTask(ImageCache cache, String url, byte[] imageBytes, long timestamp) {
        this.cache = cache;
        this.url = url;
        this.imageBytes = imageBytes;
        this.timestamp = timestamp;
    }

    @Override
    public final void run() {
        SQLiteDatabase writableDatabase = cache.dbHelper.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put("url", url);
        values.put("image", imageBytes);
        // A new row starts with its access time equal to its creation time, for example 1000 for
        // both.
        long time = timestamp;
        values.put("created_timestamp", Long.valueOf(time));
        values.put("accessed_timestamp", Long.valueOf(time));

        writableDatabase.insert("IMAGES", null, values);
        // The database is closed after each insert, so the next run reopens it through
        // getWritableDatabase.
        writableDatabase.close();
    }
}
