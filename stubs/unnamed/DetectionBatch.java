// Stand-in for the driving-detection SDK's Thrift struct DetectionBatch (fields 1 to 19, as DetectionBatchCodec reads and writes them).
package unnamed;

import com.dortelor.core.model.thrift.DetectionTrigger;
import com.dortelor.core.model.thrift.TransportMode;

import java.util.List;
import java.util.Map;

public final class DetectionBatch {
    public static final Codec ADAPTER = new DetectionBatchCodec();

    public final String batchId;
    public final Long startTimestamp;
    public final Long endTimestamp;
    public final DetectionTrigger startTrigger;
    public final DetectionTrigger endTrigger;
    public final TransportMode transportMode;
    public final List locations;
    public final List trips;
    public final List items;
    public final Map tags;
    public final Byte flag;
    public final Map ranges;
    public final List shortLists;
    public final List statuses;
    public final Byte level;
    public final Byte score;
    public final List itemInfos;
    public final Boolean verified;
    public final String note;

    public DetectionBatch(DetectionBatchBuilder builder) {
        this.batchId = builder.batchId;
        this.startTimestamp = builder.startTimestamp;
        this.endTimestamp = builder.endTimestamp;
        this.startTrigger = builder.startTrigger;
        this.endTrigger = builder.endTrigger;
        this.transportMode = builder.transportMode;
        this.locations = builder.locations;
        this.trips = builder.trips;
        this.items = builder.items;
        this.tags = builder.tags;
        this.flag = builder.flag;
        this.ranges = builder.ranges;
        this.shortLists = builder.shortLists;
        this.statuses = builder.statuses;
        this.level = builder.level;
        this.score = builder.score;
        this.itemInfos = builder.itemInfos;
        this.verified = builder.verified;
        this.note = builder.note;
    }
}
