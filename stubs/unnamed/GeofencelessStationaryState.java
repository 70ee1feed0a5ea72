// Stand-in for the driving-detection SDK's trip state of a device at rest with no geofence (its location and the location that made it stationary kept); its record carries its state event.
package unnamed;

import android.content.Context;

public class GeofencelessStationaryState extends TripState {
    private final GeoPoint location;
    private final GeoPoint stationaryPoint;

    public GeofencelessStationaryState(Context context, TripState previous, TripSettings settings, GeoPoint location, GeoPoint stationaryPoint, long time) {
        super(context, previous, settings, null, time);
        this.location = location;
        this.stationaryPoint = stationaryPoint;
    }

    public GeoPoint getStationaryPoint() {
        return stationaryPoint;
    }

    @Override
    public String getStateName() {
        return "GeofencelessStationaryState";
    }

    @Override
    public TripRecord createRecord() {
        TripRecord record = super.createRecord();
        GeofencelessStationaryStateEventBuilder event = new GeofencelessStationaryStateEventBuilder();
        event.location = location;
        event.stationaryCausingLocation = stationaryPoint;
        EventPropertyBuilder builder = new EventPropertyBuilder();
        builder.geofencelessStationaryStateEvent = new GeofencelessStationaryStateEvent(event);
        record.eventProperty = builder.build();
        return record;
    }
}
