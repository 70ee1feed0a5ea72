package unnamed;

import android.util.Log;

/**
 * Trip and worker logging. The no-argument calls are place markers left where a debug line once
 * stood and write nothing; the four-part calls write class, step, detail and extra to logcat.
 */
public final class AppLogger2 {
    private AppLogger2() {}

    public static void log() {}

    public static void debug() {}

    public static void prepare() {}

    public static void logDebug() {}

    public static void flush() {}

    public static void logInfo() {}

    public static void record() {}

    public static void logStep() {}

    public static void logState() {}

    public static void init() {}

    public static void reportFailure() {}

    public static void log(String tag, String step, String detail, String extra) {
        Log.d(String.valueOf(tag), step + " " + detail + " " + extra);
    }

    public static void logEvent(String tag, String step, String detail, String extra) {
        Log.i(String.valueOf(tag), step + " " + detail + " " + extra);
    }
}
