// Stand-in for the driving-detection SDK's trip state of a device at rest inside a geofence (the fence's id, its location and the location that made it stationary kept); its record carries its state event.
package unnamed;

import android.content.Context;

public class StationaryState extends TripState {
    private final GeoPoint location;
    private final GeoPoint stationaryPoint;

    public StationaryState(Context context, TripState previous, TripSettings settings, Integer geofenceId, GeoPoint location, GeoPoint stationaryPoint, long time) {
        super(context, previous, settings, geofenceId, time);
        this.location = location;
        this.stationaryPoint = stationaryPoint;
    }

    @Override
    public String getStateName() {
        return "StationaryState";
    }

    @Override
    public TripRecord createRecord() {
        TripRecord record = super.createRecord();
        StationaryStateEventBuilder event = new StationaryStateEventBuilder();
        event.location = location;
        event.stationaryCausingLocation = stationaryPoint;
        EventPropertyBuilder builder = new EventPropertyBuilder();
        builder.stationaryStateEvent = new StationaryStateEvent(event);
        record.eventProperty = builder.build();
        return record;
    }
}
