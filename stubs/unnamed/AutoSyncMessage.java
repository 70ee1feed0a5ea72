// Stand-in for a driving-detection SDK Thrift struct (read and written by MessageCodec kind 6), with its adapter.
package unnamed;

import java.util.List;

public final class AutoSyncMessage {
    public static final MessageCodec ADAPTER = new MessageCodec(6);
    public final List<Integer> values;
    public final SyncSettings settings;

    public AutoSyncMessage(AutoSyncBuilder builder) {
        this.values = builder.values;
        this.settings = builder.settings;
    }
}
