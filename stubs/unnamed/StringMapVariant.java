// Stand-in for a driving-detection SDK Thrift struct (field 6 of the Detail union, written by ProtoMessageCodec kind 4): a string map.
package unnamed;

import java.util.Map;

public final class StringMapVariant {
    public final Map entries;

    public StringMapVariant(StringMapBuilder builder) {
        this.entries = builder.values;
    }
}
