// Stand-in for a driving-detection SDK Thrift struct (read and written by ProtoCodec3 kind 4), with its adapter.
package unnamed;

import java.util.Map;

public final class MapMessage2 {
    public static final ProtoCodec3 ADAPTER = new ProtoCodec3(4);
    public final Map entries;

    public MapMessage2(MapMessage2Builder builder) {
        this.entries = builder.entries;
    }
}
