// Stand-in for a driving-detection SDK Thrift struct (field 8 of the Detail union, written by ProtoMessageCodec kind 4): a string map.
package unnamed;

import java.util.Map;

public final class TagMapVariant {
    public final Map entries;

    public TagMapVariant(TagMapBuilder builder) {
        this.entries = builder.entries;
    }
}
