package unnamed;

import android.location.Location;

/**
 * Steps of a running SOS: its timeout, each location update, the server's reply and the return
 * to the dashboard.
 */
public interface SosActionListener {
    void scheduleTimeout();

    void onLocationUpdate(Location lastLocation);

    void onJsonReceived(String json);

    void finishToDashboard();
}
