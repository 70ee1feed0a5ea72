package unnamed;

import android.location.Location;

/**
 * Told how a one-off location request ended: a fix (possibly null), a failure, or no location
 * available at all (CrashlyticsTaskHolder for the meeting ETA).
 */
public interface LocationFixListener {
    void onLocationFound(Location location);

    void onLocationFailed();

    void onLocationUnavailable();
}
