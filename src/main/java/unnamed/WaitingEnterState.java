/*
 * A geofence state that waits for entry and moves to another state as location events arrive. The
 * event methods return a new state object when the event number matches, or null otherwise. onPoll
 * may reset the context instead of deferring to the superclass, and onUpdate hands an evaluation
 * of the current location to handleResult.
 */
package unnamed;

import android.location.Location;

import com.dortelor.sdk.geofence.states.Type;
import com.dortelor.sdk.util.Optional;

public class WaitingEnterState extends GeofenceState
{
    private final boolean forceUpdate;
    
    public WaitingEnterState(final GeofenceContext geofenceContext, final Type appLifecycleListener) {
        super(geofenceContext, appLifecycleListener);
        // The two-argument and four-argument constructors both leave forceUpdate false; only the
        // five-argument one sets it.
        this.forceUpdate = false;
    }
    
    public WaitingEnterState(final GeofenceContext geofenceContext, final Type type, final Location location, final Integer n) {
        this(geofenceContext, type, location, n, false);
    }
    
    public WaitingEnterState(final GeofenceContext geofenceContext, final Type type, final Location location, final Integer n, final boolean forceUpdate) {
        super(geofenceContext, type, location, n);
        this.forceUpdate = forceUpdate;
    }
    
    @Override
    public final GeofenceState onLocationEntered(final Integer n, final Location location) {
        if (this.matchesEvent(n)) {
            return new WaitingExitState(this.getGeofenceContext(), Type.WAITING_ENTER, location, n);
        }
        return null;
    }
    
    @Override
    public final void notifyContext(final GeofenceContext geofenceContext) {
        geofenceContext.refresh();
    }
    
    @Override
    public final GeofenceState onLocationUpdate(final Integer n, final Location location) {
        // Only a matching update outside the context's area changes state. Within the time window
        // and near the area, it restarts waiting-enter with no event number; otherwise it moves to
        // WaitingStayState.
        if (this.matchesEvent(n) && !this.getGeofenceContext().contains(location)) {
            if (this.isWithinTime(location.getTime()) && this.getGeofenceContext().isNear(location)) {
                return new WaitingEnterState(this.getGeofenceContext(), Type.WAITING_ENTER, location, null);
            }
            return new WaitingStayState(this.getGeofenceContext(), Type.WAITING_ENTER, location, n);
        }
        return null;
    }
    
    @Override
    public final long getTimeoutMillis() {
        Long value;
        // Returns -1 when getLastPoint().e() is true, and otherwise 7200000 ms, which is two
        // hours.
        if (this.getGeofenceContext().getLastPoint().e()) {
            value = null;
        }
        else {
            value = 7200000L;
        }
        if (value != null) {
            return value;
        }
        return -1L;
    }
    
    @Override
    public final Type getType() {
        return Type.WAITING_ENTER;
    }
    
    @Override
    public final GeofenceState onPoll() {
        final Optional<LocationPoint> n = this.getGeofenceContext().getLastPoint();
        // When f() is true and the last point's radius is 5000 or more, the context is reset and
        // null is returned instead of the superclass result.
        if (n.f() && n.d().radius >= 5000.0f) {
            this.getGeofenceContext().reset();
            return null;
        }
        return super.onPoll();
    }
    
    @Override
    public final void onUpdate() {
        final Location location = this.getLocation();
        // Skips evaluation once the state is done or before any location is known; forceUpdate is
        // passed through to evaluate.
        if (!this.isDone() && location != null) {
            this.handleResult(this.getGeofenceContext().evaluate(location, this.forceUpdate));
        }
    }
}
