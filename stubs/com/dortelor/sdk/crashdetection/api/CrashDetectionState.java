// Stand-in for the driving-detection SDK's CrashDetectionState: the crash detector's state, here its gravity threshold.
package com.dortelor.sdk.crashdetection.api;

public final class CrashDetectionState {
    private final float gravityThreshold;

    private CrashDetectionState(float gravityThreshold) {
        this.gravityThreshold = gravityThreshold;
    }

    public static CrashDetectionState of(float gravityThreshold) {
        return new CrashDetectionState(gravityThreshold);
    }

    public float getGravityThreshold() {
        return gravityThreshold;
    }

    @Override
    public String toString() {
        return "CrashDetectionState{gravityThreshold=" + gravityThreshold + "}";
    }
}
