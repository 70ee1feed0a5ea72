package unnamed;

import android.content.Context;
import android.location.LocationManager;

/**
 * Posted by the trip service's provider-change receiver 100 ms after the last
 * PROVIDERS_CHANGED broadcast: checks whether GPS is on and logs it.
 */
public final class ProviderChangeTask implements Runnable {
    public final TripTtsManager manager;

    public ProviderChangeTask(TripTtsManager manager) {
        this.manager = manager;
    }

    @Override
    public final void run() {
        LocationManager locationManager = (LocationManager) manager.context.getSystemService(Context.LOCATION_SERVICE);
        boolean gpsEnabled = locationManager != null && locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        AppLogger2.logEvent(manager.logTagName, "onProvidersChanged: ", "GPS enabled: " + gpsEnabled, "");
    }
}
