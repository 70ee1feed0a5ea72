/*
 * Route totals: length in meters and travel time in seconds, both longs starting at 0.
 */
package com.bellezo.app.framework.tomtomresponse;

import unnamed.AlternateNames;

public class TomTomSummaryClass {

    @AlternateNames("lengthInMeters")
    public long lengthInMeters = 0;

    @AlternateNames("travelTimeInSeconds")
    public long travelTimeInSeconds = 0;
}
