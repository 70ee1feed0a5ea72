// Stand-in for a driving-detection SDK Thrift struct (read and written by MessageCodec kind 7), with its adapter.
package unnamed;

import java.util.Map;

public final class ExtrasMessage {
    public static final MessageCodec ADAPTER = new MessageCodec(7);
    public final Map map;

    public ExtrasMessage(MapBuilder builder) {
        this.map = builder.map;
    }
}
