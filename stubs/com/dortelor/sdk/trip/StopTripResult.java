// Stand-in for the driving-detection SDK's StopTripResult: the trip a stop ended.
package com.dortelor.sdk.trip;

public final class StopTripResult {
    private final String tripId;
    private final long stopTime;

    public StopTripResult(String tripId, long stopTime) {
        this.tripId = tripId;
        this.stopTime = stopTime;
    }

    public String getTripId() {
        return tripId;
    }

    public long getStopTime() {
        return stopTime;
    }
}
