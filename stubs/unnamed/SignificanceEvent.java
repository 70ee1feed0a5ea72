// Stand-in for a driving-detection SDK Thrift struct (read and written by ProtoCodec kind 3), with its adapter.
package unnamed;

import java.util.List;

public final class SignificanceEvent {
    public static final ProtoCodec ADAPTER = new ProtoCodec(3);
    public final Byte level;
    public final Byte significance;
    public final List<SignificanceEntry> items;
    public final SignificanceEntry primary;

    public SignificanceEvent(DeleteAccountBinding builder) {
        this.level = builder.level;
        this.significance = builder.significance;
        this.items = builder.items;
        this.primary = builder.primary;
    }
}
