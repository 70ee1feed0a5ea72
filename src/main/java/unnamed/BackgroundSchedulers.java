package unnamed;

import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;

/**
 * RxJava background schedulers: io for network and disk work, background for computation.
 */
public final class BackgroundSchedulers {
    private BackgroundSchedulers() {}

    public static final Scheduler io = Schedulers.io();
    public static final Scheduler background = Schedulers.computation();
    public static final Scheduler TAKEN_SCHEDULER = Schedulers.io();
}
