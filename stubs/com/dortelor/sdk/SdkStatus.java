// Stand-in for the driving-detection SDK's SdkStatus: where the SDK stands after a start.
package com.dortelor.sdk;

public enum SdkStatus {
    UNINITIALIZED,
    INITIALIZED,
    USER_CREATED,
    DETECTIONS_ENABLED,
    DETECTIONS_DISABLED
}
