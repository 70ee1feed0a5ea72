// Stand-in for the driving-detection SDK's VehicleCrashListener: told of each detected vehicle crash.
package com.dortelor.sdk.crashdetection.api;

public interface VehicleCrashListener {
    void onVehicleCrash(VehicleCrashEvent crashEvent);
}
