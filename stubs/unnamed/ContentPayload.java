// Stand-in for a driving-detection SDK Thrift struct (read and written by ProtoAdapter2 kind 1): one optional string map, with its adapter.
package unnamed;

import java.util.Map;

public final class ContentPayload {
    public static final ProtoAdapter2 ADAPTER = new ProtoAdapter2(1);
    public final Map item;

    public ContentPayload(ContentPayloadBuilder builder) {
        this.item = builder.item;
    }
}
