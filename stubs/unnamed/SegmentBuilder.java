// Stand-in for the driving-detection SDK builder of the Thrift struct Segment (ProtoMessageCodec kind 1).
package unnamed;

import java.util.Map;

public final class SegmentBuilder {
    public Integer category;
    public Integer subcategory;
    public Integer type;
    public Map attributes;
}
