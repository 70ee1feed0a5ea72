// Stand-in for a driving-detection SDK Thrift struct (read and written by ProtoCodec): every field optional.
package unnamed;

import java.util.List;

public final class StatsEvent {
    public final String name;
    public final Double minimum;
    public final Double average;
    public final Double maximum;
    public final List tags;

    public StatsEvent(TimestampBuilder builder) {
        this.name = builder.name;
        this.minimum = builder.minimum;
        this.average = builder.average;
        this.maximum = builder.maximum;
        this.tags = builder.tags;
    }
}
