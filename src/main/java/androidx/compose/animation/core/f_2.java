package androidx.compose.animation.core;

import android.os.AsyncTask;

/**
 * Shared helpers: a runs one of the SDK's tasks on the tasks' thread pool (its result still comes
 * back on the main thread), e tells a null or empty text.
 */
public final class f_2 {
    public static void a(AsyncTask<Void, ?, ?> task) {
        task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    public static boolean e(String text) {
        return text == null || text.isEmpty();
    }
}
