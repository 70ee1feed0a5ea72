// Stand-in for the driving-detection SDK's VehicleCrashDiagnostic: a diagnostic carrying the detector state.
package com.dortelor.sdk.crashdetection.api;

public final class VehicleCrashDiagnostic {
    private final CrashDetectionState crashDetectionState;

    public VehicleCrashDiagnostic(CrashDetectionState crashDetectionState) {
        this.crashDetectionState = crashDetectionState;
    }

    public CrashDetectionState getCrashDetectionState() {
        return crashDetectionState;
    }
}
