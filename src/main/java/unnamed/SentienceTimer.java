package unnamed;

import java.util.Timer;
import java.util.TimerTask;

/**
 * Runs from a trip's start until stop(): once a minute it logs that the app is still awake and how
 * long the trip has been running.
 */
public final class SentienceTimer {
    private static final long PERIOD_MS = 60_000L;
    private static final SentienceTimer INSTANCE = new SentienceTimer();

    private Timer timer;
    private long startedAt;

    public static SentienceTimer getInstance() {
        return INSTANCE;
    }

    public synchronized void start() {
        cancel();
        startedAt = System.currentTimeMillis();
        timer = new Timer("SentienceTimer", true);
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                AppLogger2.logEvent("SentienceTimer", "alive: ", String.valueOf((System.currentTimeMillis() - startedAt) / 1000L), "");
            }
        }, PERIOD_MS, PERIOD_MS);
    }

    public static void stop() {
        synchronized (INSTANCE) {
            INSTANCE.cancel();
        }
    }

    private void cancel() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }
}
