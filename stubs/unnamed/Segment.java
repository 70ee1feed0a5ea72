// Stand-in for a driving-detection SDK Thrift struct (read and written by ProtoMessageCodec kind 1), with its codec.
package unnamed;

import java.util.Map;

public final class Segment {
    public static final ProtoMessageCodec CODEC = new ProtoMessageCodec(1);
    public final Integer category;
    public final Integer subcategory;
    public final Integer type;
    public final Map attributes;

    public Segment(SegmentBuilder builder) {
        this.category = builder.category;
        this.subcategory = builder.subcategory;
        this.type = builder.type;
        this.attributes = builder.attributes;
    }
}
