/*
 * Bridges the SDK's start-finished callback by forwarding the reported status, together with the
 * stored callback, to Dortelor.L.
 */
package unnamed;

import com.dortelor.sdk.OnStartFinishedHandler;
import com.dortelor.sdk.SdkStatus;
import com.dortelor.sdk.Dortelor;

public final class DortelorStartHandler implements StartFinishedListener, OnStartFinishedHandler {
    public final SdkStartCallback owner;

    public DortelorStartHandler(SdkStartCallback callback) {
        this.owner = callback;
    }

    @Override
    public void onStartFinished(SdkStatus sdkStatus) {
        Dortelor.L(this.owner, sdkStatus);
    }
}
