// Stand-in for the driving-detection SDK's geofence state base: a state of the moving-state geofence machine, with its context, the type it came from, its location and fence id; the machine asks it for the next state on a fence event, a location, a poll or its timeout.
package unnamed;

import android.location.Location;

import com.dortelor.sdk.geofence.states.Type;
import com.dortelor.sdk.util.Optional;

public abstract class GeofenceState {
    private final GeofenceContext geofenceContext;
    private final Type previousType;
    private final Location location;
    private final Integer fenceId;
    private final long startTime;
    private boolean done;

    public GeofenceState(GeofenceContext geofenceContext, Type previousType) {
        this(geofenceContext, previousType, null, null);
    }

    public GeofenceState(GeofenceContext geofenceContext, Type previousType, Location location, Integer fenceId) {
        this.geofenceContext = geofenceContext;
        this.previousType = previousType;
        this.location = location;
        this.fenceId = fenceId;
        this.startTime = location != null ? location.getTime() : System.currentTimeMillis();
    }

    public abstract Type getType();

    public final GeofenceContext getGeofenceContext() {
        return geofenceContext;
    }

    public final Type getPreviousType() {
        return previousType;
    }

    public final Location getLocation() {
        return location;
    }

    // A state without a fence id takes any fence's event.
    public final boolean matchesEvent(Integer id) {
        return fenceId == null || fenceId.equals(id);
    }

    // Whether the time lies within this state's timeout (a state without one never times out).
    public final boolean isWithinTime(long time) {
        long timeout = getTimeoutMillis();
        return timeout < 0 || time - startTime <= timeout;
    }

    public final boolean isDone() {
        return done;
    }

    // The state is done once its fence is placed.
    public final void handleResult(Optional<LocationPoint> placedFence) {
        done = placedFence.f();
    }

    // The next state when the fence is entered; null to stay.
    public GeofenceState onLocationEntered(Integer fenceId, Location location) {
        return null;
    }

    // The next state on a location update; null to stay.
    public GeofenceState onLocationUpdate(Integer fenceId, Location location) {
        return null;
    }

    // The next state on a poll; null to stay.
    public GeofenceState onPoll() {
        return null;
    }

    // Called when the machine enters this state.
    public void notifyContext(GeofenceContext geofenceContext) {
    }

    // Called after the machine enters this state and on each update.
    public void onUpdate() {
    }

    // -1 for no timeout.
    public long getTimeoutMillis() {
        return -1L;
    }
}
