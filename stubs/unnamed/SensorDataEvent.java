// Stand-in for a driving-detection SDK Thrift struct (read and written by ProtoCodec kind 5), with its adapter.
package unnamed;

import java.util.List;
import java.util.Map;

public final class SensorDataEvent {
    public static final ProtoCodec ADAPTER = new ProtoCodec(5);
    public final Map<Byte, Long> timestamp;
    public final List table;
    public final List<Integer> indexes;
    public final Long groups;
    public final Byte type;

    public SensorDataEvent(ActCheckInBinding builder) {
        this.timestamp = builder.timestamp;
        this.table = builder.table;
        this.indexes = builder.indexes;
        this.groups = builder.groups;
        this.type = builder.type;
    }
}
