// Stand-in for a driving-detection SDK Thrift struct (read and written by ProtoCodec3 kind 8), with its adapter.
package unnamed;

import java.util.List;

public final class TimelineUpdateEvent {
    public List values;
    public static final ProtoCodec3 ADAPTER = new ProtoCodec3(8);
    public final List timelines;

    public TimelineUpdateEvent(TimelineUpdateEventBuilder builder) {
        this.timelines = builder.timelines;
    }
}
