// Stand-in for the driving-detection SDK's VehicleCrashEvent: one detected crash with where, when and how hard.
package com.dortelor.sdk.crashdetection.api;

import android.location.Location;

public final class VehicleCrashEvent {
    private final int confidence;
    private final Location location;
    private final long time;
    private final float speedAtImpact;
    private final float deltaV;
    private final float magnitude;

    public VehicleCrashEvent(int confidence, Location location, long time, float speedAtImpact, float deltaV, float magnitude) {
        this.confidence = confidence;
        this.location = location;
        this.time = time;
        this.speedAtImpact = speedAtImpact;
        this.deltaV = deltaV;
        this.magnitude = magnitude;
    }

    public int getConfidence() {
        return confidence;
    }

    public Location getLocation() {
        return location;
    }

    public long getTime() {
        return time;
    }

    public float getSpeedAtImpact() {
        return speedAtImpact;
    }

    public float getDeltaV() {
        return deltaV;
    }

    public float getMagnitude() {
        return magnitude;
    }
}
