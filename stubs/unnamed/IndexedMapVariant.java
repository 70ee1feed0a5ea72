// Stand-in for a driving-detection SDK Thrift struct (field 9 of the Detail union, written by ProtoMessageCodec kind 4): a string map.
package unnamed;

import java.util.Map;

public final class IndexedMapVariant {
    public final Map entries;

    public IndexedMapVariant(MapBuilder builder) {
        this.entries = builder.map;
    }
}
