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

    /**
     * The window's last samples in the first input's shape (rows of values), zeros where the
     * window is shorter or a sample has fewer values.
     */
    public static float[][] buildWindow(TensorSpec[] specs, SensorWindow window) {
        int rows = specs[0].shape[0];
        int values = specs[0].shape[1];
        float[][] shaped = new float[rows][values];
        float[][] samples = window.samples;
        for (int i = 0; i < rows && i < samples.length; i++) {
            float[] sample = samples[samples.length - Math.min(rows, samples.length) + i];
            System.arraycopy(sample, 0, shaped[i], 0, Math.min(values, sample.length));
        }
        return shaped;
    }
}
