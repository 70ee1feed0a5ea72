// Stand-in for the driving-detection SDK's LocationPermissionLevel: the location permission the app holds.
package com.dortelor.sdk.devicestate;

public enum LocationPermissionLevel {
    NONE, ONLY_WHILE_IN_USE, ALWAYS
}
