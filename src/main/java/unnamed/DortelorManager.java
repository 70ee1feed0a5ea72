package unnamed;

import com.dortelor.sdk.init.DortelorOptions;

/**
 * Starts the driving-detection SDK: its initialization (MultiTaskRunnable kind 2) runs off the
 * main thread, and a success is remembered until the next start.
 */
public final class DortelorManager {

    private static DortelorManager instance;

    private static volatile boolean initialized;

    public static synchronized DortelorManager getInstance() {
        if (instance == null) {
            instance = new DortelorManager();
        }
        return instance;
    }

    public final void initSdk(DortelorOptions options, InitCallback callback) {
        initialized = false;
        new Thread(new MultiTaskRunnable(this, options, callback), "DortelorInit").start();
    }

    public static void onInitSuccess() {
        initialized = true;
    }

    public static boolean isInitialized() {
        return initialized;
    }
}
