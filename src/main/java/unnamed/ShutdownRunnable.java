package unnamed;

import com.dortelor.sdk.Dortelor;
import com.dortelor.sdk.crashdetection.api.CrashDetectionApi;

/**
 * kind picks the call: 0 runs on a CrashDetectionApi, and any other value runs on a Dortelor
 * instance. target must match kind, or the cast throws.
 */
public final class ShutdownRunnable implements ShutdownTask {
    public final int kind;
    public final SdkInstance target;

    public ShutdownRunnable(SdkInstance sdkInstance, int i) {
        this.kind = i;
        this.target = sdkInstance;
    }

    @Override
    public final void run() {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 0:
                CrashDetectionApi.e((CrashDetectionApi) obj);
                return;
            default:
                Dortelor.j((Dortelor) obj);
                return;
        }
    }
}
