// Stand-in for the driving-detection SDK's internal start callback: told the SDK status once a start finishes.
package unnamed;

import com.dortelor.sdk.SdkStatus;

public interface SdkStartCallback {
    void onStarted(SdkStatus sdkStatus);
}
