// Stand-in for the driving-detection SDK's StopTripCallback: told how a trip stop went.
package com.dortelor.sdk.trip;

public interface StopTripCallback {
    void onResult(StopTripResult result, Exception error);
}
