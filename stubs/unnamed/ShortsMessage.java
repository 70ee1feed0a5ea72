// Stand-in for a driving-detection SDK Thrift struct of an optional i16 list and an optional byte flag (read and written by MessageCodec kind 0), with its adapter.
package unnamed;

import java.util.List;

public final class ShortsMessage {
    public static final MessageCodec ADAPTER = new MessageCodec(0);
    public final List<Short> shorts;
    public final Byte flag;

    public ShortsMessage(List<Short> shorts, Byte flag) {
        this.shorts = shorts;
        this.flag = flag;
    }

    public ShortsMessage(ShortsMessageBuilder builder) {
        this(builder.values, builder.flag);
    }
}
