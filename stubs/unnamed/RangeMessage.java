// Stand-in for the driving-detection SDK's Thrift struct RangeMessage, with only the members its carried codecs use.
package unnamed;

import java.util.List;

public final class RangeMessage {
    // ProtoTypeAdapter kind 2 reads and writes it (DetectionBatchCodec names it codec).
    public static final ProtoTypeAdapter codec = new ProtoTypeAdapter(2);
    public Long stop;
    public Long start;
    public List segments;
    public Object extra;
    public RangeMessage(RangeMessageBuilder builder) {
        this.extra = builder.extra;
        this.segments = builder.segments;
        this.start = builder.start;
        this.stop = builder.stop;
    }

}
