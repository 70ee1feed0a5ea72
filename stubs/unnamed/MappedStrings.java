// Stand-in for a driving-detection SDK Thrift struct (read and written by ProtoAdapter2 kind 5): one optional string map, with its adapter.
package unnamed;

import java.util.Map;

public final class MappedStrings {
    public static final ProtoAdapter2 ADAPTER = new ProtoAdapter2(5);
    public final Map items;

    public MappedStrings(MappedStringsBuilder builder) {
        this.items = builder.items;
    }
}
