// Stand-in for the driving-detection SDK's internal start-finished listener type.
package unnamed;

import com.dortelor.sdk.SdkStatus;

public interface StartFinishedListener {
    void onStartFinished(SdkStatus sdkStatus);
}
