package workthread;

import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;

/** The scheduler for background work. */
public final class WorkSchedulers {
    public static final Scheduler background = Schedulers.io();
}
