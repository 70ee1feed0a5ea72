// Stand-in for the driving-detection SDK's geofence context: the scheduler its geofence tasks run on, and the fences it has placed (by id; "geofence" is the main one), placed around a location as the states ask; the device's geofencing is not used.
package unnamed;

import android.location.Location;

import com.dortelor.sdk.util.Optional;

import java.util.HashMap;
import java.util.Map;

public class GeofenceContext extends TaskScheduler {
    private static final String MAIN_FENCE = "geofence";
    // A fence is never smaller than this (metres), nor than the location's accuracy.
    private static final float MIN_RADIUS = 100.0f;

    private final Map<String, LocationPoint> fences = new HashMap<>();
    private int nextId = 1;

    // The placed fence of the id, if any.
    public synchronized Optional<LocationPoint> findById(String id) {
        return Optional.b(fences.get(id));
    }

    // The main fence, if one is placed.
    public Optional<LocationPoint> getLastPoint() {
        return findById(MAIN_FENCE);
    }

    // Drops the main fence.
    public synchronized void reset() {
        fences.remove(MAIN_FENCE);
    }

    // Places the main fence again where it stands (a new id, so events of the old one no longer match).
    public synchronized void refresh() {
        LocationPoint fence = fences.get(MAIN_FENCE);
        if (fence != null) {
            fences.put(MAIN_FENCE, new LocationPoint(nextId++, MAIN_FENCE, fence.lat, fence.lng, fence.radius));
        }
    }

    // Whether the location lies inside the main fence.
    public boolean contains(Location location) {
        Optional<LocationPoint> fence = getLastPoint();
        return fence.f() && distanceTo(fence.d(), location) <= fence.d().radius;
    }

    // Whether the location lies within twice the main fence's radius.
    public boolean isNear(Location location) {
        Optional<LocationPoint> fence = getLastPoint();
        return fence.f() && distanceTo(fence.d(), location) <= 2 * fence.d().radius;
    }

    // Places the main fence around the location when none is placed or when forced; the placed fence, if any.
    public synchronized Optional<LocationPoint> evaluate(Location location, boolean force) {
        if (force || !fences.containsKey(MAIN_FENCE)) {
            float radius = Math.max(MIN_RADIUS, location.hasAccuracy() ? location.getAccuracy() : 0.0f);
            fences.put(MAIN_FENCE, new LocationPoint(nextId++, MAIN_FENCE, location.getLatitude(), location.getLongitude(), radius));
        }
        return Optional.b(fences.get(MAIN_FENCE));
    }

    static float distanceTo(LocationPoint fence, Location location) {
        float[] results = new float[1];
        Location.distanceBetween(fence.lat, fence.lng, location.getLatitude(), location.getLongitude(), results);
        return results[0];
    }
}
