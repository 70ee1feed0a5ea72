// Stand-in for the driving-detection SDK's OnStartFinishedHandler: told the SDK status once a start finishes.
package com.dortelor.sdk;

public interface OnStartFinishedHandler {
    void onStartFinished(SdkStatus sdkStatus);
}
