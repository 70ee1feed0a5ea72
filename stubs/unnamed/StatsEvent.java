// Stand-in for a driving-detection SDK Thrift struct (read and written by ProtoCodec kind 10), with its adapter.
package unnamed;

import java.util.List;

public final class StatsEvent {
    public static final ProtoCodec ADAPTER = new ProtoCodec(10);
    public final Long timestamp;
    public final Metric metric;
    public final StatusInfo status;
    public final List<LabelEntry> labels;
    public final Short minLevel;
    public final Short maxLevel;
    public final Short limit;
    public final Short offset;
    public final Byte flag;
    public final String label;
    public final List<String> tags;
    public final Double maximum;
    public final Double average;
    public final Double minimum;
    public final String name;

    public StatsEvent(DeviceStatusBuilder builder) {
        this.timestamp = builder.timestamp;
        this.metric = builder.metric;
        this.status = builder.status;
        this.labels = builder.labels;
        this.minLevel = builder.minLevel;
        this.maxLevel = builder.maxLevel;
        this.limit = builder.limit;
        this.offset = builder.offset;
        this.flag = builder.flag;
        this.label = builder.label;
        this.tags = builder.tags;
        this.maximum = builder.maximum;
        this.average = builder.average;
        this.minimum = builder.minimum;
        this.name = builder.name;
    }
}
