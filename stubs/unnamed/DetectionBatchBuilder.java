// Stand-in for the driving-detection SDK's builder of the Thrift struct DetectionBatch: keeps the values DetectionBatchCodec reads until the struct is made.
package unnamed;

import com.dortelor.core.model.thrift.DetectionTrigger;
import com.dortelor.core.model.thrift.TransportMode;

import java.util.List;
import java.util.Map;

public final class DetectionBatchBuilder {
    public String batchId;
    public Long startTimestamp;
    public Long endTimestamp;
    public DetectionTrigger startTrigger;
    public DetectionTrigger endTrigger;
    public TransportMode transportMode;
    public List locations;
    public List trips;
    public List items;
    public Map tags;
    public Byte flag;
    public Map ranges;
    public List shortLists;
    public List statuses;
    public Byte level;
    public Byte score;
    public List itemInfos;
    public Boolean verified;
    public String note;

    // Fields 1 to 5 are the ones DetectionBatchCodec always writes.
    public DetectionBatch build() {
        if (batchId == null) {
            throw new IllegalStateException("Required field 'batchId' is missing");
        } else if (startTimestamp == null) {
            throw new IllegalStateException("Required field 'startTimestamp' is missing");
        } else if (endTimestamp == null) {
            throw new IllegalStateException("Required field 'endTimestamp' is missing");
        } else if (startTrigger == null) {
            throw new IllegalStateException("Required field 'startTrigger' is missing");
        } else if (endTrigger == null) {
            throw new IllegalStateException("Required field 'endTrigger' is missing");
        }
        return new DetectionBatch(this);
    }
}
