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

    /** Writes one logged API call as a CSV row (its fields are quoted by the caller). */
    public static void writeApiLog(com.bellezo.app.framework.APILogCSVResponse row) {
        Log.i(TAG, row.type + "," + row.method + "," + row.url + "," + row.requestParam + "," + row.response);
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

    /**
     * Starts a crash data export: the CSV files of the last export under filesDir/CrashData are
     * removed, so the rows appended next hold only the current data.
     */
    public static void beginExport() {
        java.io.File dir = new java.io.File(new android.content.ContextWrapper(com.bellezo.app.activities.application.App.instance).getFilesDir().getAbsolutePath()
                + java.io.File.separator + "CrashData");
        for (String name : new String[]{"DortelorData.csv", "SensorData.csv"}) {
            java.io.File file = new java.io.File(dir, name);
            if (file.exists()) {
                file.delete();
            }
        }
    }

    /** Appends one sentience log row (id, time, text) to the CSV file. */
    public static void appendSentienceLog(java.io.File file, velretor.com.blellibrary.logger.database.model.SentienceLog sentienceLog) {
        appendCsvRow(file, sentienceLog.getId() + "," + csvField(sentienceLog.getLogTime()) + "," + csvField(sentienceLog.getLog()));
    }

    /** Appends one sensor sample row (time, position, speed, activity, acceleration) to the CSV file. */
    public static void appendSensorData(java.io.File file, com.bellezo.app.framework.dortelorLogData.DortelorLogData data) {
        appendCsvRow(file, data.ID + "," + data.timestamp + "," + csvField(data.UUID) + "," + csvField(data.time) + ","
                + data.latitude + "," + data.longitude + "," + data.speed + "," + data.accuracy + ","
                + data.activity + "," + csvField(data.activityConfidence) + ","
                + data.accX + "," + data.accY + "," + data.accZ);
    }

    private static String csvField(String value) {
        return "\"" + String.valueOf(value).replace("\"", "\"\"") + "\"";
    }

    private static void appendCsvRow(java.io.File file, String row) {
        try (java.io.FileWriter writer = new java.io.FileWriter(file, true)) {
            writer.append(row).append('\n');
        } catch (java.io.IOException e) {
            Log.e(TAG, "CSV append failed: " + file.getName(), e);
        }
    }

    /** The log text written so far by this process, read back from logcat; empty when it cannot be read. */
    public static String readLog() {
        StringBuilder text = new StringBuilder();
        try {
            Process process = Runtime.getRuntime().exec(new String[]{"logcat", "-d", "--pid=" + android.os.Process.myPid()});
            try (java.io.BufferedReader reader = new java.io.BufferedReader(new java.io.InputStreamReader(process.getInputStream()))) {
                String line;
                while ((line = reader.readLine()) != null) {
                    text.append(line).append('\n');
                }
            }
        } catch (java.io.IOException e) {
            Log.e(TAG, "log read failed", e);
        }
        return text.toString();
    }

    /** Clears the log read by readLog, once it has been sent, so the next report starts fresh. */
    public static void reset() {
        try {
            Runtime.getRuntime().exec(new String[]{"logcat", "-c"}).waitFor();
        } catch (java.io.IOException | InterruptedException e) {
            Log.e(TAG, "log reset failed", e);
        }
    }

    /** Appends one practice-log row to the export CSV, writing the column titles first when the file is empty. */
    public static void appendToCsv(java.io.File file, com.bellezo.app.framework.MyTripsSDSRCSVResponse row) {
        if (file.length() == 0) {
            appendCsvRow(file, "Date,Time,Mins,Miles,Day/Night,Weather,Road Type,Skills,Parent,Student Driver,Supervising Parent,"
                    + "Total Driving Time,Total Night Driving Time,Start Location,End Location,Role");
        }
        appendCsvRow(file, row.date + "," + row.timePeriod + "," + row.mins + "," + row.miles + "," + row.dayNight + ","
                + row.weather + "," + row.roadType + "," + row.skills + "," + row.parent + "," + row.studentDriver + ","
                + row.supervisingParent + "," + row.totalDrivingTime + "," + row.totalNightDrivingTime + ","
                + row.startLocationAddress + "," + row.endLocationAddress + "," + row.role);
        if (row.isNeedToAddSignature) {
            appendCsvRow(file, "Signature:");
        }
    }
}
