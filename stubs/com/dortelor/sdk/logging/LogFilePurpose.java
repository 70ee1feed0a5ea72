// Stand-in for the driving-detection SDK's LogFilePurpose: what a log file is kept for.
package com.dortelor.sdk.logging;

public enum LogFilePurpose {
    USAGE, LOGCAT
}
