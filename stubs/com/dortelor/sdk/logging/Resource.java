// Stand-in for the driving-detection SDK's logging Resource: the device resources whose use it times.
package com.dortelor.sdk.logging;

public enum Resource {
    WAKE_LOCK,
    LOCATION,
    SENSORS,
    NETWORK
}
