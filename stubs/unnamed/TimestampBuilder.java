// Stand-in for the driving-detection SDK builder of the Thrift structs StationaryVenueUpdateEvent (ProtoMessageCodec kind 7) and StatsEvent (ProtoCodec).
package unnamed;

import java.util.List;

public final class TimestampBuilder {
    public String stationaryUniqueId;
    public Byte venueSignificance;
    public List venues;
    public Short priority;
    public List landmarks;
    public String name;
    public Double minimum;
    public Double average;
    public Double maximum;
    public List tags;
}
