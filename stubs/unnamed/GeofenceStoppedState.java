// Stand-in for the driving-detection SDK's geofence StoppedState: the geofence machine is stopped; entering it drops the main fence, and it waits for nothing.
package unnamed;

import com.dortelor.sdk.geofence.states.Type;

public class GeofenceStoppedState extends GeofenceState {
    public GeofenceStoppedState(GeofenceContext geofenceContext, Type previousType) {
        super(geofenceContext, previousType);
    }

    @Override
    public Type getType() {
        return Type.STOPPED;
    }

    @Override
    public void notifyContext(GeofenceContext geofenceContext) {
        geofenceContext.reset();
    }
}
