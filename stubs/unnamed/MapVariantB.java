// Stand-in for a driving-detection SDK Thrift struct (field 4 of the Detail union, written by ProtoMessageCodec kind 4): a string map.
package unnamed;

import java.util.Map;

public final class MapVariantB {
    public final Map entries;

    public MapVariantB(MapBuilderB builder) {
        this.entries = builder.entries;
    }
}
