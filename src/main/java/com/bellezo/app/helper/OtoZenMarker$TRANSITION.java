package com.bellezo.app.helper;

/**
 * The string argument is not stored; name() gives the same text.
 */
public enum OtoZenMarker$TRANSITION {
    NOTHING("NOTHING"),
    STATIONARY("STATIONARY"),
    WALKING("WALKING"),
    CYCLE("CYCLE"),
    TRIP_END("TRIP_END"),
    CLUSTER_GROUPING("CLUSTER_GROUPING"),
    CAR_GROUPING("CAR_GROUPING"),
    TRIP("TRIP");

    OtoZenMarker$TRANSITION(String type) {
    }
}
