package unnamed;

import android.graphics.Typeface;

/**
 * Intent extra keys, map-type values, shared locks and a few process-wide flags.
 */
public final class IntentExtras2 {
    private IntentExtras2() {}

    public static final String EXTRA_FLAG = "EXTRA_FLAG";
    public static final String EXTRA_IS_PUSH_OPEN = "EXTRA_IS_PUSH_OPEN";
    public static final String EXTRA_DASHBOARD_FLAG = "EXTRA_DASHBOARD_FLAG";
    public static final String EXTRA_DASHBOARD_MARKER = "EXTRA_DASHBOARD_MARKER";
    public static final String EXTRA_SETUP_FLAG = "EXTRA_SETUP_FLAG";
    public static final String RETURN_TO_CALLER = "RETURN_TO_CALLER";
    public static final String IS_EDIT_MODE = "IS_EDIT_MODE";
    public static final String FLAG_KEY = "FLAG_KEY";
    public static final String MARKER_KEY = "MARKER_KEY";
    public static final String BOOLEAN_EXTRA = "BOOLEAN_EXTRA";
    public static final String STRING_EXTRA = "STRING_EXTRA";
    public static final String TRIP_DETAIL_FLAG = "TRIP_DETAIL_FLAG";

    /** ETA values that stand for "no time yet", not a time. */
    public static final String STATUS_PRIMARY = "RUNNING";
    public static final String STATUS_SECONDARY = "FAIL";

    /** Map type that follows the zoom level (1 normal, 4 hybrid); the default choice. */
    public static final int MAP_TYPE_AUTO = 5;
    public static final int autoMapType = MAP_TYPE_AUTO;
    public static final int DEFAULT_MAP_TYPE = MAP_TYPE_AUTO;

    public static final int defaultOrderingBuddy = Integer.MAX_VALUE;
    public static final String refFlow = "1";
    public static final int titleStyle = Typeface.BOLD;

    public static final Object tripLock = new Object();
    public static final Object serviceLock = new Object();
    public static final Object startLock = new Object();
    public static final Object finishLock = new Object();
    // ReportUploadTask wakes the trip report's per-trip wait on finishLock when an upload ends.
    public static final Object lock = finishLock;
    // Uploads ended (counted under finishLock) that the trip report has not waited for yet.
    public static int finishedUploads = 0;
    // The trip-delete path waits here for the log report to have read the trip's logs, which
    // TripReportTask signals on startLock: one lock under two names.
    public static final Object logUploadLock = startLock;
    public static final Object crashLock = new Object();
    public static final Object buddyNotifyMeObject = new Object();

    public static boolean appLaunched = false;
    public static boolean showNotificationCard = true;
    public static boolean isSubscriptionLaunched = false;
}
