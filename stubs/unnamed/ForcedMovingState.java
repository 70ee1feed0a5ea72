// Stand-in for the driving-detection SDK's trip state of a device set moving by the app (its attributes and mode kept, as the stored ForcedMovingStateEvent has them); its record carries its state event.
package unnamed;

import android.content.Context;

import java.util.Map;

public class ForcedMovingState extends TripState {
    private final Map<String, String> attributes;
    private final Byte mode;

    public ForcedMovingState(Context context, TripState previous, TripSettings settings, Integer geofenceId, long time, Map<String, String> attributes, Byte mode) {
        super(context, previous, settings, geofenceId, time);
        this.attributes = attributes;
        this.mode = mode;
    }

    @Override
    public String getStateName() {
        return "ForcedMovingState";
    }

    @Override
    public TripRecord createRecord() {
        TripRecord record = super.createRecord();
        ForcedMovingStateEvent event = new ForcedMovingStateEvent();
        event.attributes = attributes;
        event.state = mode;
        EventPropertyBuilder builder = new EventPropertyBuilder();
        builder.forcedMovingStateEvent = event;
        record.eventProperty = builder.build();
        return record;
    }
}
