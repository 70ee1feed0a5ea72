/*
 * Logs whether GPS is enabled after a location-provider change, using the intent and context held
 * by a LocationProviderMonitor. Both are read when run executes, not when the task is built.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;

/**
 * Checks whether GPS is on after a location-provider change and logs it.
 */
public final class ProviderCheckTask implements Runnable {
    public final LocationProviderMonitor monitor;

    public ProviderCheckTask(LocationProviderMonitor monitor) {
        this.monitor = monitor;
    }

    @Override
    public final void run() {
        Intent intent = monitor.intent;
        // A null intent or any other action does nothing. Calling equals on the constant also
        // copes with a null action.
        if (intent != null && "android.location.PROVIDERS_CHANGED".equals(intent.getAction())) {
            LocationManager manager = (LocationManager) monitor.context.getSystemService(Context.LOCATION_SERVICE);
            // If no LocationManager is available, GPS is logged as disabled instead of failing.
            boolean gpsEnabled = manager != null && manager.isProviderEnabled(LocationManager.GPS_PROVIDER);
            AppLogger2.logEvent("LocationChecker", "onReceive: ", "GPS enabled: " + gpsEnabled, "");
        }
    }
}
