/*
 * Pairs a SQLite helper for the version 1 CF_IMAGES database with an executor that the caller
 * supplies for running database work.
 */
package app.image.cache;

import android.content.Context;

import java.util.concurrent.ExecutorService;

public final class ImageCache {

    public final ImageDbHelper dbHelper;
    public final ExecutorService executor;

    public ImageCache(Context context, ExecutorService executorService) {
        this.dbHelper = new ImageDbHelper(context, "CF_IMAGES", null, 1);
        this.executor = executorService;
    }
}
