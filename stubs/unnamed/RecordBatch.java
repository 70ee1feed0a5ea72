// Stand-in for a driving-detection SDK Thrift struct (read and written by ProtoCodec kind 10): a timestamp, a metric, a status, labels and optional limits.
package unnamed;

import java.util.List;

public final class RecordBatch {
    public final long timestamp;
    public final Metric metric;
    public final StatusInfo status;
    public final List labels;
    public final Short minLevel;
    public final Short maxLevel;
    public final Short limit;
    public final Short offset;
    public final Byte flag;
    public final String label;

    public RecordBatch(DeviceStatusBuilder builder) {
        this.timestamp = builder.timestamp;
        this.metric = (Metric) builder.metric;
        this.status = (StatusInfo) builder.status;
        this.labels = (List) builder.labels;
        this.minLevel = builder.minLevel;
        this.maxLevel = builder.maxLevel;
        this.limit = builder.limit;
        this.offset = builder.offset;
        this.flag = builder.flag;
        this.label = builder.label;
    }
}
