// Stand-in for a driving-detection SDK Thrift struct (read and written by ProtoCodec kind 2), with its adapter.
package unnamed;

import java.util.List;
import java.util.Map;

public final class ResampledSensorDataEvent {
    public static final ProtoCodec ADAPTER = new ProtoCodec(2);
    public final Map<Byte, Long> table;
    public final List groups;
    public final List<Integer> indexes;
    public final Long timestamp;
    public final Byte type;

    public ResampledSensorDataEvent(Map<Byte, Long> table, List groups, List<Integer> indexes, Long timestamp, Byte type) {
        this.table = table;
        this.groups = groups;
        this.indexes = indexes;
        this.timestamp = timestamp;
        this.type = type;
    }
}
