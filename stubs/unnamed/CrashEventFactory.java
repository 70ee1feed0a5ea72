// Stand-in for the driving-detection SDK's factory of app-crash events: the event carries the crash's stack trace.
package unnamed;

public class CrashEventFactory {
    public ExceptionEvent createCrashEvent(long time, String stackTrace) {
        return new ExceptionEvent(null, null, stackTrace);
    }
}
