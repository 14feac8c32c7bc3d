package common;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collection;

import io.reactivex.exceptions.Exceptions;
import io.reactivex.functions.Consumer;

/**
 * Runs work on the main thread, and hands a value on only when there is one.
 */
public final class MainThreadPoster {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static void post(Runnable task) {
        MAIN.post(task);
    }

    /** Calls the consumer with value, now, unless value is null. */
    public static <T> void post(T value, Consumer<T> consumer) {
        if (value != null) try { consumer.accept(value); } catch (Exception e) { throw Exceptions.propagate(e); }
    }

    public static <T> ArrayList<T> copyList(Collection<T> items) {
        return new ArrayList<>(items);
    }
}
