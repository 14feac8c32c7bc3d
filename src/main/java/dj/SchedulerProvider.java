package dj;

import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/** The schedulers of background and main-thread work. */
public final class SchedulerProvider {
    public static final Scheduler IO = Schedulers.io();
    public static final Scheduler MAIN = AndroidSchedulers.mainThread();
}
