// Stand-in for a driving-detection SDK Thrift struct (read and written by ProtoCodec kind 5), with its adapter.
package unnamed;

import java.util.List;
import java.util.Map;

public final class SensorDataEvent {
    public static final ProtoCodec ADAPTER = new ProtoCodec(5);
    public final Byte type;
    public final Long timestamp;
    public final List<Integer> indexes;
    public final List groups;
    public final Map<Byte, Long> table;

    public SensorDataEvent(Byte type, Long timestamp, List<Integer> indexes, List groups, Map<Byte, Long> table) {
        this.type = type;
        this.timestamp = timestamp;
        this.indexes = indexes;
        this.groups = groups;
        this.table = table;
    }
}
