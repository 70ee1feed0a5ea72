// Stand-in for the driving-detection SDK's retry policy: the delay before a retry, in milliseconds.
package unnamed;

public class RetryPolicy {
    private final long delayMillis;

    public RetryPolicy(long delayMillis) {
        this.delayMillis = delayMillis;
    }

    public long getDelayMillis() {
        return delayMillis;
    }
}
