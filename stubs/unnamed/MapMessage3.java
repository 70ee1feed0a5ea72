// Stand-in for a driving-detection SDK Thrift struct (field 3 of the Detail union, written by ProtoMessageCodec kind 4): a string map.
package unnamed;

import java.util.Map;

public final class MapMessage3 {
    public final Map entries;

    public MapMessage3(CompositeCallback builder) {
        this.entries = (Map) builder.target;
    }
}
