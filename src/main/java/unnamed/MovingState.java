/*
 * Trip state for the moving phase. It builds a TripRecord timestamped with the state's time and
 * carrying a MovingStateEvent. Geofence callbacks yield null instead of a next state, and trip
 * events go to the inherited handleTripEvent.
 */
package unnamed;

import android.content.Context;

public class MovingState extends TripState {
    public MovingState(Context context, TripState previous, TripSettings settings, Integer code, long time) {
        super(context, previous, settings, code, time);
    }

    @Override
    public final TripRecord createRecord() {
        ModeStore modeStore = getServices().getModeStore();
        long time = getTime();
        MovingStateEvent movingStateEvent = new MovingStateEvent();

        // createEvent is static, so this getClass call is the only step that throws
        // NullPointerException when getModeStore returned null.
        modeStore.getClass();
        TripRecord record = ModeStore.createEvent(time);

        EventPropertyBuilder builder = new EventPropertyBuilder();
        builder.movingStateEvent = movingStateEvent;
        // The event reaches the record only through the built property, so a record without it
        // would not show that the trip was moving.
        record.eventProperty = builder.build();
        return record;
    }

    @Override
    public final TripState onGeofenceEvent(GeofenceEvent geofenceEvent, int type, long time) {
        return null;
    }

    @Override
    public final TripState onGeofenceEventAt(GeofenceEvent geofenceEvent, int type, long time, GeoPoint geoPoint) {
        return null;
    }

    @Override
    public final TripState onTripEvent(TripEvent tripEvent) {
        return this.handleTripEvent(tripEvent);
    }

    @Override
    public final String getStateName() {
        return "MovingState";
    }
}
