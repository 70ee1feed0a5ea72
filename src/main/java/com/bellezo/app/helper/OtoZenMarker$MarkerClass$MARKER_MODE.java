/*
 * Five marker interaction modes, each given an int equal to its ordinal, 0 to 4.
 */
package com.bellezo.app.helper;

public enum OtoZenMarker$MarkerClass$MARKER_MODE {
    NOTHING(0),
    PIN_CLICK(1),
    GROUP_CLICK(2),
    CAR_GROUP_CLICK(3),
    INFO_WINDOW_CLICK(4);

    OtoZenMarker$MarkerClass$MARKER_MODE(int mode) {
    }
}
