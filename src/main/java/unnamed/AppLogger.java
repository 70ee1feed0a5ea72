package unnamed;

import android.util.Log;

/**
 * The app's log writer: every entry goes to logcat under its tag (default "AppLogger").
 */
public final class AppLogger {
    public static final String TAG = "AppLogger";

    private AppLogger() {}

    public static void log(String message) {
        Log.d(TAG, String.valueOf(message));
    }

    public static void log(String tag, String message) {
        Log.d(tag, String.valueOf(message));
    }

    /** A place marker left where a log line once stood; writes nothing. */
    public static void logMarker() {}

    public static void logEvent(String tag, String message) {
        Log.i(tag, String.valueOf(message));
    }

    public static void logWithTag(String tag, String message) {
        Log.d(tag, String.valueOf(message));
    }

    public static void logStatus(String tag, String message) {
        Log.i(tag, String.valueOf(message));
    }

    public static void logMessage(String... parts) {
        StringBuilder sb = new StringBuilder();
        for (String part : parts) {
            sb.append(part);
        }
        Log.d(TAG, sb.toString());
    }

    public static void writeLog(String message) {
        Log.i(TAG, String.valueOf(message));
    }

    public static void logInfoChunked(String message) {
        String text = String.valueOf(message);
        for (int i = 0; i < text.length(); i += 4000) {
            Log.i(TAG, text.substring(i, Math.min(text.length(), i + 4000)));
        }
    }

    public static void error(String tag, String message, Throwable t) {
        Log.e(tag, String.valueOf(message), t);
    }

    public static void logError(String tag, String message, Throwable t) {
        Log.e(tag, String.valueOf(message), t);
    }

    public static void warn(String tag, String message, Throwable t) {
        Log.w(tag, String.valueOf(message), t);
    }

    public static void debug(Throwable t, String tag, String message) {
        Log.d(tag, String.valueOf(message), t);
    }

    public static void logDebug(Throwable t, String tag, String message) {
        Log.d(tag, String.valueOf(message), t);
    }

    public static void info(Throwable t, String tag, String message) {
        Log.i(tag, String.valueOf(message), t);
    }

    public static void v(Throwable t, String tag, String message) {
        Log.v(tag, String.valueOf(message), t);
    }
}
