// Stand-in for the driving-detection SDK's DortelorOptions: what the app hands to initialize() (listeners, notification).
package com.dortelor.sdk.init;

import android.app.Notification;

import com.dortelor.sdk.crashdetection.api.VehicleCrashDiagnosticListener;
import com.dortelor.sdk.crashdetection.api.VehicleCrashListener;
import com.dortelor.sdk.detectionupdates.UserActivityListener;

public final class DortelorOptions {
    public final Notification notification;
    public final VehicleCrashListener vehicleCrashListener;
    public final VehicleCrashDiagnosticListener vehicleCrashDiagnosticListener;
    public final UserActivityListener userActivityListener;

    private DortelorOptions(Builder builder) {
        this.notification = builder.notification;
        this.vehicleCrashListener = builder.vehicleCrashListener;
        this.vehicleCrashDiagnosticListener = builder.vehicleCrashDiagnosticListener;
        this.userActivityListener = builder.userActivityListener;
    }

    public static final class Builder {
        private Notification notification;
        private VehicleCrashListener vehicleCrashListener;
        private VehicleCrashDiagnosticListener vehicleCrashDiagnosticListener;
        private UserActivityListener userActivityListener;

        public Builder setNotification(Notification notification) {
            this.notification = notification;
            return this;
        }

        public Builder setVehicleCrashListener(VehicleCrashListener listener) {
            this.vehicleCrashListener = listener;
            return this;
        }

        public Builder setVehicleCrashDiagnosticListener(VehicleCrashDiagnosticListener listener) {
            this.vehicleCrashDiagnosticListener = listener;
            return this;
        }

        public Builder setUserActivityListener(UserActivityListener listener) {
            this.userActivityListener = listener;
            return this;
        }

        public DortelorOptions build() {
            return new DortelorOptions(this);
        }
    }
}
