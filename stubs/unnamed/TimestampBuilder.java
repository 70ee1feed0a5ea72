// Stand-in for the driving-detection SDK builder of the Thrift structs StationaryVenueUpdateEvent (ProtoMessageCodec kind 7), StatsEvent (ProtoCodec) and TripOpenData (TripOpenFactory).
package unnamed;

import com.dortelor.core.model.thrift.DetectionTrigger;
import com.dortelor.core.model.thrift.TransportMode;

import java.util.List;
import java.util.Map;

public final class TimestampBuilder {
    public Object startTime;
    public Object endTime;
    public Object steps;
    public Object stepsSinceBoot;
    public Object didDeviceReboot;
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
    public Long timestamp;
    public DetectionTrigger trigger;
    public Byte triggerKind;
    public TransportMode transportMode;
    public Map metadata;

    public TripOpenData build() {
        return new TripOpenData(this);
    }
}
