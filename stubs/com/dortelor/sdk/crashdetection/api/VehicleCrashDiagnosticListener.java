// Stand-in for the driving-detection SDK's VehicleCrashDiagnosticListener: told of each crash-detection diagnostic.
package com.dortelor.sdk.crashdetection.api;

public interface VehicleCrashDiagnosticListener {
    void onNewDiagnostic(VehicleCrashDiagnostic diagnostic);
}
