// Stand-in for the driving-detection SDK's merged runnable, kind 7: the service-usage logger's periodic flush (logs the running services, then queues the next flush).
package unnamed;

public final class FlushRunnable implements Runnable {
    private final Object target;
    private final int kind;

    public FlushRunnable(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 7:
                ServiceUsageLogger.flushRunningServices((ServiceUsageLogger) target);
                ServiceUsageLogger.forceFlush((ServiceUsageLogger) target);
                return;
            default:
                return;
        }
    }
}
