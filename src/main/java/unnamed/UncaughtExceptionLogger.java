/*
 * Handles uncaught exceptions by writing the throwable with its tag to the reporter's error log;
 * the method is synchronized, so concurrent crashes are logged one at a time.
 */
package unnamed;

public final class UncaughtExceptionLogger implements Thread.UncaughtExceptionHandler {
    public final EventManager reporter;
    public final String tag;

    public UncaughtExceptionLogger(EventManager reporter, String tag) {
        this.reporter = reporter;
        this.tag = tag;
    }

    public final synchronized void uncaughtException(Thread thread, Throwable th) {
        this.reporter.zzj().errorLog.log(this.tag, th);
    }
}
