// Stand-in for the driving-detection SDK's TripTimeoutListener: told when a manually started trip times out.
package com.dortelor.sdk.trip;

public interface TripTimeoutListener {
    void onTripTimeout();
}
