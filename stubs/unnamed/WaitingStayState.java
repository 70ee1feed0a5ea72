// Stand-in for the driving-detection SDK's geofence state that waits for the fence's stay event (WaitingEnterState moves on to it).
package unnamed;

import android.location.Location;

import com.dortelor.sdk.geofence.states.Type;

public class WaitingStayState extends GeofenceState {
    public WaitingStayState(GeofenceContext geofenceContext, Type previousType, Location location, Integer fenceId) {
        super(geofenceContext, previousType, location, fenceId);
    }

    @Override
    public Type getType() {
        return Type.WAITING_STAY;
    }
}
