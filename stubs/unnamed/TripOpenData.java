// Stand-in for the driving-detection SDK's Thrift struct of a trip's opening (TripOpenFactory builds it): its start time, trigger, trigger kind, transport mode and metadata.
package unnamed;

import com.dortelor.core.model.thrift.DetectionTrigger;
import com.dortelor.core.model.thrift.TransportMode;

import java.util.Map;

public final class TripOpenData {
    public final Long timestamp;
    public final DetectionTrigger trigger;
    public final Byte triggerKind;
    public final TransportMode transportMode;
    public final Map metadata;

    public TripOpenData(TimestampBuilder builder) {
        this.timestamp = builder.timestamp;
        this.trigger = builder.trigger;
        this.triggerKind = builder.triggerKind;
        this.transportMode = builder.transportMode;
        this.metadata = builder.metadata;
    }
}
