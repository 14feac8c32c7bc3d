package schedulers;

import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;

/** The scheduler for blocking work. */
public final class SchedulerProvider {
    public static final Scheduler io = Schedulers.io();
}
