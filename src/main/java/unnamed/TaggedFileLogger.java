/*
 * Writes tagged, timestamped lines to the LOGCAT-purpose file through FileLogWriter. debug, info,
 * warn and verbose all format the message in the same way and write it with no level marker, while
 * error and exception also append the throwable's message and stack trace. The enabled flag is
 * checked on every write, so disable drops lines until enable is called.
 */
package unnamed;

import android.content.Context;
import android.util.Log;

import com.dortelor.sdk.logging.LogFilePurpose;

import java.util.Locale;

public class TaggedFileLogger {
    private final String tag;
    private final Clock clock;
    private final FileLogWriter fileLog;
    private boolean enabled = true;

    public TaggedFileLogger(Context context, String tag, Clock clock, LogFileConfig logFileConfig) {
        // The clock is handed to FileLogWriter and stored, but write stamps lines with
        // System.currentTimeMillis.
        this.fileLog = new FileLogWriter(context, LogFilePurpose.LOGCAT.getFileName(), logFileConfig, clock);
        this.tag = tag;
        this.clock = clock;
    }

    private void write(String content) {
        if (this.enabled) {
            // Each line reads "<time> <tag>: <content>".
            String msg = com.dortelor.sdk.util.b.d(System.currentTimeMillis()) + " " + this.tag + ": " + content;
            this.fileLog.writeLine(msg);
        }
    }

    private void writeThrowable(String content, Throwable t) {
        // Goes through write, so throwables are also dropped while logging is disabled.
        String newContent = content + "\n" + t.getMessage() + "\n" + Log.getStackTraceString(t);
        this.write(newContent);
    }

    /**
     * Returns the formatted text, or on a format error the message followed by the raw arguments,
     * e.g. "id=%d" with {"x"} becomes "id=%d (x)".
     */
    private static String format(String msg, Object... args) {
        try {
            return String.format(Locale.ENGLISH, msg, args);
        } catch (Exception e) {
            // Formatting failed: append the raw arguments after the message instead
            StringBuilder result = StringUtils2.startBuilder(msg);
            int i = 0;
            if (args != null) {
                for(i = 0; i < args.length; ++i) {
                    if (i == 0) {
                        result.append(" (");
                    }

                    // A null element in args is appended as "null".
                    result.append(String.valueOf(args[i]));
                    if (i < args.length - 1) {
                        result.append(", ");
                    }
                }
            }

            // i ends as the number of appended arguments, so null or empty args adds no closing
            // parenthesis.
            if (i > 0) {
                result.append(")");
            }

            return result.toString();
        }
    }

    public final void disable() {
        this.enabled = false;
    }

    public final void debug(String msg, Object... args) {
        String formatted = format(msg, args);
        this.write(formatted);
    }

    public final void error(boolean isIssue, Throwable t, String msg, Object... args) {
        String formatted = format(msg, args);
        this.writeThrowable(formatted, t);
        if (isIssue && formatted == null) {
            format(msg, args);
        }

    }

    public final void enable() {
        this.enabled = true;
    }

    public final void exception(Exception ex, String msg, Object... args) {
        String formatted = format(msg, args);
        this.writeThrowable(formatted, ex);
    }

    public final void info(String msg, Object... args) {
        String formatted = format(msg, args);
        this.write(formatted);
    }

    public final void warn(String msg, Object... args) {
        String formatted = format(msg, args);
        this.write(formatted);
    }

    public final void verbose(String msg, Object... args) {
        String formatted = format(msg, args);
        this.write(formatted);
    }
}
