package unnamed;

import io.reactivex.Scheduler;

/**
 * The Android main-thread scheduler of RxAndroid.
 */
public final class MainThreadSchedulers {
    private MainThreadSchedulers() {}

    public static Scheduler mainThread() {
        return io.reactivex.android.schedulers.AndroidSchedulers.mainThread();
    }

    public static Scheduler main() {
        return mainThread();
    }

    public static Scheduler a() {
        return mainThread();
    }
}
