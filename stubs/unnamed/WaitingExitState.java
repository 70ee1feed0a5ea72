// Stand-in for the driving-detection SDK's geofence state that waits for the fence's exit event (WaitingEnterState moves on to it).
package unnamed;

import android.location.Location;

import com.dortelor.sdk.geofence.states.Type;

public class WaitingExitState extends GeofenceState {
    public WaitingExitState(GeofenceContext geofenceContext, Type previousType, Location location, Integer fenceId) {
        super(geofenceContext, previousType, location, fenceId);
    }

    @Override
    public Type getType() {
        return Type.WAITING_EXIT;
    }
}
