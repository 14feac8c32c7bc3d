package uithread;

import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;

/** The main-thread scheduler. */
public final class UiSchedulers {
    public static Scheduler main() {
        return AndroidSchedulers.mainThread();
    }
}
