// Stand-in for the driving-detection SDK's retry timing settings: the current time and the delay before a retry.
package unnamed;

public interface RetryClock {
    long getTime();

    long getRetryDelay();
}
