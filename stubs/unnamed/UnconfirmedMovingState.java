// Stand-in for the driving-detection SDK's trip state of a device that may have started moving (after a geofence exit whose id it keeps); its record carries its state event.
package unnamed;

import android.content.Context;

public class UnconfirmedMovingState extends TripState {
    public UnconfirmedMovingState(Context context, TripState previous, TripSettings settings, Integer geofenceId, long time) {
        super(context, previous, settings, geofenceId, time);
    }

    @Override
    public String getStateName() {
        return "UnconfirmedMovingState";
    }

    @Override
    public TripRecord createRecord() {
        TripRecord record = super.createRecord();
        EventPropertyBuilder builder = new EventPropertyBuilder();
        builder.unconfirmedMovingStateEvent = new UnconfirmedMovingStateEvent();
        record.eventProperty = builder.build();
        return record;
    }
}
