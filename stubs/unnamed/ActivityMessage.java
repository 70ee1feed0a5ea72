// Stand-in for a driving-detection SDK Thrift struct (read and written by MessageCodec kind 2), with its adapter.
package unnamed;

public final class ActivityMessage {
    public static final MessageCodec ADAPTER = new MessageCodec(2);
    public final Byte activity;

    public ActivityMessage(ActivityMessageBuilder builder) {
        this.activity = builder.activity;
    }
}
