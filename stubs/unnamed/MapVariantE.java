// Stand-in for a driving-detection SDK Thrift struct (field 13 of the Detail union, written by ProtoMessageCodec kind 4): a string map.
package unnamed;

import java.util.Map;

public final class MapVariantE {
    public final Map entries;

    public MapVariantE(MapBuilder builder) {
        this.entries = builder.map;
    }
}
