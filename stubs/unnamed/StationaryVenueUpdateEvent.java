// Stand-in for a driving-detection SDK Thrift struct (read and written by ProtoMessageCodec kind 7), with its adapter.
package unnamed;

import java.util.List;

public final class StationaryVenueUpdateEvent {
    public static final ProtoMessageCodec ADAPTER = new ProtoMessageCodec(7);
    public final String stationaryUniqueId;
    public final Byte venueSignificance;
    public final List venues;
    public final Short priority;
    public final List landmarks;

    public StationaryVenueUpdateEvent(TimestampBuilder builder) {
        this.stationaryUniqueId = builder.stationaryUniqueId;
        this.venueSignificance = builder.venueSignificance;
        this.venues = builder.venues;
        this.priority = builder.priority;
        this.landmarks = builder.landmarks;
    }
}
