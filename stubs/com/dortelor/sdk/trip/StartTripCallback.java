// Stand-in for the driving-detection SDK's StartTripCallback: told how a trip start went.
package com.dortelor.sdk.trip;

public interface StartTripCallback {
    void onResult(StartTripResult result, Exception error);
}
