// Stand-in for a driving-detection SDK Thrift struct (read and written by ProtoSerializer kind 2), with its adapter.
package unnamed;

import java.util.List;

public final class SegmentsMessage {
    public static final ProtoSerializer ADAPTER = new ProtoSerializer(2);
    public final Object detectionTime;
    public final List<Segment> segments;
    public final Object fromMs;
    public final Object toMs;

    public SegmentsMessage(SegmentsBuilder builder) {
        this.detectionTime = builder.detectionTime;
        this.segments = builder.segments;
        this.fromMs = builder.fromMs;
        this.toMs = builder.toMs;
    }
}
