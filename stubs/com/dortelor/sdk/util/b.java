// Stand-in for the driving-detection SDK's date-format helper (R8 name b): formats epoch milliseconds.
package com.dortelor.sdk.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class b {
    private b() {
    }

    public static String a(long millis, String pattern) {
        return new SimpleDateFormat(pattern, Locale.US).format(new Date(millis));
    }

    // The time stamp written in front of each log line.
    public static String d(long millis) {
        return a(millis, "yyyy-MM-dd HH:mm:ss.SSS");
    }
}
