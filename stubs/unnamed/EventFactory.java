// Stand-in for the driving-detection SDK's trip event factory: the trip event a trip property opens, and the Thrift transport mode of a mode value.
package unnamed;

import com.dortelor.core.model.thrift.TransportMode;

public class EventFactory {
    // The Thrift mode with this wire value; null when there is none.
    public static TransportMode toTransportMode(Byte value) {
        return value == null ? null : TransportMode.findByValue(value);
    }

    // The trip event of the property's trip, started at the time.
    public TripEvent createEvent(TripPropertyRecord property, long startTime) {
        TripBuilder builder = new TripBuilder();
        builder.tripId = property.tripId;
        builder.startTime = startTime;
        return new TripEvent(builder);
    }
}
