package unnamed;

import com.dortelor.sdk.SdkStatus;

/**
 * Background task that resolves the SDK status within the given timeout and logs the result.
 */
final class SdkInitTask extends ResultTask {
    final SdkManager owner;
    final long timeoutMs;

    public SdkInitTask(SdkManager owner, long timeoutMs) {
        this.owner = owner;
        this.timeoutMs = timeoutMs;
    }

    @Override
    public final Object call() {
        Long timeout = timeoutMs;
        SdkManager owner = this.owner;
        SdkStatus status = SdkManager.resolveStatus(owner, timeout);
        // The result is logged at warn level, so it shows with the default log filters.
        SdkManager.getLogger(owner).warn("Sdk status initialized: %s", new Object[]{status.toString()});
        return status;
    }
}
