package androidx.compose.animation.core;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Shared helpers: a runs a task off the main thread (one worker, so tasks run in the order given),
 * e tells a null or empty text.
 */
public final class f_2 {
    private static final ExecutorService worker = Executors.newSingleThreadExecutor();

    public static void a(Runnable task) {
        worker.execute(task);
    }

    public static boolean e(String text) {
        return text == null || text.isEmpty();
    }
}
