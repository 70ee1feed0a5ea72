// Stand-in for the driving-detection SDK's trip TransportMode: how a manually started trip travels.
package com.dortelor.sdk.trip;

public enum TransportMode {
    CAR,
    BUS,
    TRAIN,
    BOAT,
    PLANE,
    MOTORCYCLE,
    BICYCLE,
    WALKING
}
