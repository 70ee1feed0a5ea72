/*
 * Reacts to location events for a geofence state manager. If the manager is in its STOPPED or LOST
 * state, an event is dropped. Otherwise the mode store converts the event's location, the state
 * cache is asked for the entry stored under "geofence", and the manager tests whether the location
 * falls inside it. Only a location inside that fence makes the mode store build an event with the
 * event time and that location, which is then posted to the manager's event bus.
 */
package unnamed;

import android.location.Location;

import com.dortelor.sdk.geofence.states.Type;
import com.dortelor.sdk.util.Optional;

final class GeofenceStateHandler extends BaseLocationTask<LocationEvent> {

    final GeofenceStateManager manager;

    GeofenceStateHandler(GeofenceStateManager manager,
                         GeofenceContext context) {
        super(context, "GeofenceStateManager");
        this.manager = manager;

    }

    @Override
    public final void onEvent(EventInfo<LocationEvent> eventInfo) {
        if (GeofenceStateManager.isInState(manager,Type.STOPPED) ||
                GeofenceStateManager.isInState(manager,Type.LOST)) {
            return;
        }

        LocationEvent event = eventInfo.getEvent();
        long  timeMillis = eventInfo.getEventTime();



        Location location = GeofenceStateManager.getModeStore(manager).toLocation(event.location);
        Optional<LocationPoint> fence = GeofenceStateManager.getStateCache(manager).findById("geofence");
      boolean b=  GeofenceStateManager.isInsideFence(manager, fence, location);
      if (b) {
            Integer fenceId = fence.f() ? Integer.valueOf(fence.d().id) : null;
            GeofenceStateManager.getEventBus(manager).post(GeofenceStateManager.getModeStore(manager).createEvent(fence.g(), Optional.b(fenceId), location, 9, timeMillis), true);
        }
    }
}
