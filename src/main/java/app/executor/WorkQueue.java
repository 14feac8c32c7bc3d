package app.executor;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs posted work on a pool of four background threads, and main-thread work on the main looper.
 */
public final class WorkQueue {
    public final ExecutorService background = Executors.newFixedThreadPool(4);
    public volatile Handler mainHandler;

    public final void post(Runnable runnable) {
        background.execute(runnable);
    }

    public final void postMain(Runnable runnable) {
        if (mainHandler == null) {
            synchronized (this) {
                if (mainHandler == null) {
                    mainHandler = new Handler(Looper.getMainLooper());
                }
            }
        }
        mainHandler.post(runnable);
    }
}
