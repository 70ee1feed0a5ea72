/*
 * Uncaught-exception handler that, while its CrashMonitor is enabled, records the crash as an
 * event built from a stack trace, submits it and reports it, then passes the exception on to the
 * delegate handler if one is set. The whole sequence runs while holding the monitor's lock, so
 * crashes on concurrent threads are handled one at a time.
 */
package unnamed;

import android.util.Log;

import com.dortelor.sdk.threading.executors.ExecutorException;

final class CrashHandler implements Thread.UncaughtExceptionHandler {
    final CrashMonitor owner;

    public CrashHandler(CrashMonitor crashMonitor) {
        this.owner = crashMonitor;
    }

    @Override
    public final void uncaughtException(Thread thread, Throwable e) {
        synchronized (owner) {
            if (CrashMonitor.isEnabled(owner)) {
                String stackTraceString;
                Throwable cause;
                // Report the wrapped failure rather than the executor wrapper
                if (e instanceof ExecutorException && (cause = e.getCause()) != null) {
                    stackTraceString = Log.getStackTraceString(cause);
                } else {
                    stackTraceString = null;
                }
                // When no cause was unwrapped, the trace of the thrown exception itself is used.
                String trace = stackTraceString == null ? Log.getStackTraceString(e) : stackTraceString;
                CrashEventFactory eventFactory = CrashMonitor.getEventFactory(owner);
                ExceptionEvent event = eventFactory.createCrashEvent(System.currentTimeMillis(), trace);
                CrashMonitor.getEventSink(owner).submit(event);
                // The reporter still receives the original exception, not the unwrapped cause.
                CrashMonitor.getErrorReporter(owner).report(false, e, "");
            }
            // Pass the exception on to the delegate handler
            if (CrashMonitor.getDelegateHandler(owner) != null) {
                CrashMonitor.getDelegateHandler(owner).uncaughtException(thread, e);
            }
        }
    }
}
