// Stand-in for a driving-detection SDK Thrift struct (field 10 of the Detail union, written by ProtoMessageCodec kind 4): a string map.
package unnamed;

import java.util.Map;

public final class MapVariantD {
    public final Map entries;

    public MapVariantD(MapBuilderB builder) {
        this.entries = builder.entries;
    }
}
