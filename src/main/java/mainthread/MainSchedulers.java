package mainthread;

import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;

/** The main-thread scheduler. */
public final class MainSchedulers {
    public static Scheduler mainThread() {
        return AndroidSchedulers.mainThread();
    }
}
