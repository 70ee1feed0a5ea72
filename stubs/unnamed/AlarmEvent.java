// Stand-in for a driving-detection SDK Thrift struct (read and written by ProtoSerializer kind 3), with its adapter.
package unnamed;

import java.util.List;

public final class AlarmEvent {
    public static final ProtoSerializer ADAPTER = new ProtoSerializer(3);
    public final List<String> items;
    public final Byte priority;

    public AlarmEvent(AlarmEventBuilder builder) {
        this.items = builder.items;
        this.priority = builder.priority;
    }
}
