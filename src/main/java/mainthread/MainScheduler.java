package mainthread;

import android.os.Looper;

import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;

/** A scheduler that runs its work on the given looper's thread. */
public final class MainScheduler {
    public static Scheduler from(Looper looper) {
        return AndroidSchedulers.from(looper);
    }
}
