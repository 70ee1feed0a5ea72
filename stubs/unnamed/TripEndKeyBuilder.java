// Stand-in for the driving-detection SDK builder of the Thrift struct TripEndKey (TripEnd).
package unnamed;

import com.dortelor.core.model.thrift.DetectionTrigger;

public final class TripEndKeyBuilder {
    public Long stopTime;
    public DetectionTrigger closeTrigger;
    public Byte closeReason;
    public Byte tripStopCause;

    public TripEndKey build() {
        return new TripEndKey(this);
    }
}
