// Stand-in for the driving-detection SDK's StartTripResult: the trip a start began.
package com.dortelor.sdk.trip;

public final class StartTripResult {
    private final String tripId;
    private final long startTime;

    public StartTripResult(String tripId, long startTime) {
        this.tripId = tripId;
        this.startTime = startTime;
    }

    public String getTripId() {
        return tripId;
    }

    public long getStartTime() {
        return startTime;
    }
}
