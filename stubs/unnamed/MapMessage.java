// Stand-in for a driving-detection SDK Thrift struct (read and written by MessageCodec kind 5), with its adapter.
package unnamed;

import java.util.Map;

public final class MapMessage {
    public static final MessageCodec ADAPTER = new MessageCodec(5);
    public final Map map;

    public MapMessage(MapHolderBuilder builder) {
        this.map = builder.map;
    }
}
