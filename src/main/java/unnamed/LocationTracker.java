package unnamed;

import android.content.Context;
import android.location.Criteria;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;

/**
 * The one platform location listener of the trip location manager: TripLocationManager requests
 * updates for it and each fix it receives is handed to that manager.
 */
public final class LocationTracker implements LocationListener {
    public static LocationTracker instance;
    public final Context context;
    public final LocationManager locationManager;
    public final Criteria criteria = new Criteria();
    public TripLocationManager listener;

    public LocationTracker(Context context) {
        this.context = context;
        this.locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    @Override
    public void onLocationChanged(Location location) {
        new UiRunnable(20, this, location).run();
    }
}
