// Stand-in for the driving-detection SDK's geofence LostState: the machine has no position; it waits for a location fix (on the bus, with a timeout) and then waits to enter a fence placed there.
package unnamed;

import android.location.Location;

import com.dortelor.sdk.geofence.states.Type;

public class GeofenceLostState extends GeofenceState {
    private final EventBus bus = new EventBus();
    private final int reason;
    private final FixRequest state = new FixRequest();
    private Location fix;
    private GeofenceState next;
    private String transitionReason;

    public GeofenceLostState(GeofenceContext geofenceContext, Type previousType, int reason) {
        super(geofenceContext, previousType);
        this.reason = reason;
    }

    @Override
    public Type getType() {
        return Type.LOST;
    }

    public static EventBus getBus(GeofenceLostState tracker) {
        return tracker.bus;
    }

    public static synchronized boolean isFixReceived(GeofenceLostState tracker) {
        return tracker.fix != null;
    }

    // The last location known to the state (the one it was entered with), if any.
    public static Location getLastLocation(GeofenceLostState tracker) {
        return tracker.getLocation();
    }

    // A fix arrived: the machine goes on to wait for entering a fence at it.
    public static void onLocation(GeofenceLostState tracker, Location location) {
        synchronized (GeofenceLostState.class) {
            tracker.fix = location;
            tracker.next = new WaitingEnterState(tracker.getGeofenceContext(), Type.LOST, location, null);
        }
    }

    public FixRequest getState() {
        return state;
    }

    public synchronized void transition(FixRequest request, String reason) {
        transitionReason = reason;
        request.timedOut = true;
    }

    // The state that follows once a fix arrived; none while lost.
    @Override
    public GeofenceState onPoll() {
        synchronized (GeofenceLostState.class) {
            return next;
        }
    }

    public static final class FixRequest {
        boolean timedOut;
        boolean failed;

        public void onFailure() {
            failed = true;
        }
    }
}
