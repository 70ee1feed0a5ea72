// Stand-in for the driving-detection SDK's Thrift struct HardEvent (i64 timestamp, i32 magnitude, optional string; AppUtilities type 7 reads and writes it), with its adapter.
package unnamed;

public final class HardEvent {
    public static final AppUtilities ADAPTER = new AppUtilities(7);
    // MessageCodec names the same adapter READER.
    public static final AppUtilities READER = ADAPTER;
    public final Long time;
    public final Integer type;
    public final String message;

    public HardEvent(HardEventBuilder builder) {
        this.time = builder.b_2;
        this.type = builder.c;
        this.message = builder.d;
    }
}
