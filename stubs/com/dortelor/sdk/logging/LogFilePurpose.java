// Stand-in for the driving-detection SDK's LogFilePurpose: what a log file is kept for.
package com.dortelor.sdk.logging;

import java.util.Locale;

public enum LogFilePurpose {
    USAGE, LOGCAT;

    /** The prefix of this purpose's daily log files. */
    public String getFileName() {
        return name().toLowerCase(Locale.ROOT);
    }
}
