// Stand-in for a driving-detection SDK Thrift struct (read and written by ProtoSerializer kind 2): detection time, segments, and the time range.
package unnamed;

import java.util.List;

public final class SegmentsMessage {
    public static final ProtoSerializer ADAPTER = new ProtoSerializer(2);
    public final Long detectionTime;
    public final List segments;
    public final Long fromMs;
    public final Long toMs;

    public SegmentsMessage(SegmentsBuilder builder) {
        this.detectionTime = (Long) builder.detectionTime;
        this.segments = (List) builder.segments;
        this.fromMs = (Long) builder.fromMs;
        this.toMs = (Long) builder.toMs;
    }
}
