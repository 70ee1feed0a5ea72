// Stand-in for the driving-detection SDK's crash monitor: while started, its CrashHandler records each uncaught exception as an event before the previous handler sees it.
package unnamed;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class CrashMonitor {
    private final CrashEventFactory eventFactory = new CrashEventFactory();
    private final EventSink eventSink = new EventSink();
    private final ErrorReporter errorReporter = new ErrorReporter();
    private Thread.UncaughtExceptionHandler delegateHandler;
    private boolean installed;
    private boolean enabled;

    // Puts a CrashHandler in front of the current default handler (once), and turns recording on.
    public synchronized void start() {
        if (!installed) {
            delegateHandler = Thread.getDefaultUncaughtExceptionHandler();
            Thread.setDefaultUncaughtExceptionHandler(new CrashHandler(this));
            installed = true;
        }
        enabled = true;
    }

    // Turns recording off; the handler stays and still hands each exception on.
    public synchronized void stop() {
        enabled = false;
    }

    static boolean isEnabled(CrashMonitor monitor) {
        return monitor.enabled;
    }

    static CrashEventFactory getEventFactory(CrashMonitor monitor) {
        return monitor.eventFactory;
    }

    static EventSink getEventSink(CrashMonitor monitor) {
        return monitor.eventSink;
    }

    static ErrorReporter getErrorReporter(CrashMonitor monitor) {
        return monitor.errorReporter;
    }

    static Thread.UncaughtExceptionHandler getDelegateHandler(CrashMonitor monitor) {
        return monitor.delegateHandler;
    }

    // The crash events recorded so far, oldest first.
    public static final class EventSink {
        private final List<Object> events = new ArrayList<>();

        public synchronized void submit(Object event) {
            events.add(event);
        }

        public synchronized List<Object> getEvents() {
            return new ArrayList<>(events);
        }
    }

    // Writes the failure to the log (the vendor's error upload is not rebuilt).
    public static final class ErrorReporter {
        public void report(boolean isIssue, Throwable t, String message) {
            Log.e("CrashMonitor", message, t);
        }
    }
}
