package com.bellezo.app.helper;

/**
 * Marker types shared by the family map and the live screen.
 */
public final class OtoZenMarker {

    /**
     * Tells which screen a marker belongs to.
     */
    public enum ScreenEnum {
        FAMILY_MAP,
        LIVE_SCREEN
    }

    /**
     * The string argument is not stored; name() gives the same text.
     */
    public enum TRANSITION {
        NOTHING("NOTHING"),
        STATIONARY("STATIONARY"),
        WALKING("WALKING"),
        CYCLE("CYCLE"),
        TRIP_END("TRIP_END"),
        CLUSTER_GROUPING("CLUSTER_GROUPING"),
        CAR_GROUPING("CAR_GROUPING"),
        TRIP("TRIP");

        TRANSITION(String type) {
        }
    }
}
