package unnamed;

import android.location.Location;

/**
 * The straight-line distance between two locations, handed to the task that asked for it
 * (ClickHandler kind 7; the name SyncClock there stood for this). Written from callers.
 */
public final class TraveledDistance {
    public static void measureDistance(Location start, Location end, GoogleMapTraveledTask task) {
        task.distance = start.distanceTo(end);
    }
}
