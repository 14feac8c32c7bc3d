package background;

import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;

/** The scheduler for blocking work (files, network). */
public final class BackgroundSchedulers {
    public static final Scheduler IO = Schedulers.io();
}
