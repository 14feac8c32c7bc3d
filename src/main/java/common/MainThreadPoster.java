package common;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collection;

import app.functional.ConsumerCallback;

/**
 * Runs work on the main thread, and hands a value on only when there is one.
 */
public final class MainThreadPoster {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static void post(Runnable task) {
        MAIN.post(task);
    }

    /** Calls the consumer with value, now, unless value is null. */
    public static <T> void post(T value, ConsumerCallback<T> consumer) {
        if (value != null) consumer.accept(value);
    }

    public static <T> ArrayList<T> copyList(Collection<T> items) {
        return new ArrayList<>(items);
    }
}
