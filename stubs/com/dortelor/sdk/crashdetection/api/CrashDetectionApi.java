// Stand-in for the driving-detection SDK's CrashDetectionApi: holds the crash listeners and tells them of crashes on the main thread (no sensors here).
package com.dortelor.sdk.crashdetection.api;

import android.os.Handler;
import android.os.Looper;

import unnamed.ContextMessageRunnable;
import unnamed.SdkInstance;

public final class CrashDetectionApi implements SdkInstance {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private VehicleCrashListener crashListener;
    private VehicleCrashDiagnosticListener diagnosticListener;
    private boolean running;

    public synchronized void start(VehicleCrashListener crashListener, VehicleCrashDiagnosticListener diagnosticListener) {
        this.crashListener = crashListener;
        this.diagnosticListener = diagnosticListener;
        this.running = true;
    }

    public synchronized boolean isRunning() {
        return running;
    }

    // Called with a crash the detector found; the listener hears of it on the main thread.
    public void reportCrash(VehicleCrashEvent event) {
        VehicleCrashListener listener;
        synchronized (this) {
            listener = running ? crashListener : null;
        }
        if (listener != null) {
            handler.post(new ContextMessageRunnable(17, listener, event));
        }
    }

    public void reportDiagnostic(VehicleCrashDiagnostic diagnostic) {
        VehicleCrashDiagnosticListener listener;
        synchronized (this) {
            listener = running ? diagnosticListener : null;
        }
        if (listener != null) {
            handler.post(new ContextMessageRunnable(16, listener, diagnostic));
        }
    }

    // Shutdown body (ShutdownRunnable kind 0): stops telling the listeners.
    public static void e(CrashDetectionApi api) {
        synchronized (api) {
            api.running = false;
        }
    }
}
