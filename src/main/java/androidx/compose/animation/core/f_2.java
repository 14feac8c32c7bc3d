package androidx.compose.animation.core;

import android.os.AsyncTask;

public final class f_2 {
    /** Starts the task on the shared pool, so downloads and loads run side by side. */
    public static void a(AsyncTask<Void, ?, ?> task) {
        task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /** True for null or empty text. */
    public static boolean e(String text) {
        return text == null || text.isEmpty();
    }
}
