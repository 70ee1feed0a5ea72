// Stand-in for a driving-detection SDK Thrift struct (field 14 of the Detail union, written by ProtoMessageCodec kind 4): a string map.
package unnamed;

import java.util.Map;

public final class MapVariantF {
    public final Map entries;

    public MapVariantF(MapHolderBuilder builder) {
        this.entries = builder.map;
    }
}
