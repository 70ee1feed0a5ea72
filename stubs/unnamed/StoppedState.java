// Stand-in for the driving-detection SDK's trip state of a stopped device (MovingStateEvaluator builds it from a stored StoppedStateEvent, or first of all); its record carries its state event.
package unnamed;

import android.content.Context;

public class StoppedState extends TripState {
    public StoppedState(Context context, TripState previous, TripSettings settings, Integer geofenceId, long time) {
        super(context, previous, settings, geofenceId, time);
    }

    @Override
    public String getStateName() {
        return "StoppedState";
    }

    @Override
    public TripRecord createRecord() {
        TripRecord record = super.createRecord();
        EventPropertyBuilder builder = new EventPropertyBuilder();
        builder.stoppedStateEvent = new StoppedStateEvent();
        record.eventProperty = builder.build();
        return record;
    }
}
