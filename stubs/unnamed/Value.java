// Stand-in for a driving-detection SDK Thrift struct (read and written by MessageAdapter kind 3), with its adapter.
package unnamed;

public final class Value {
    public static final MessageAdapter ADAPTER = new MessageAdapter(3);
    public final Byte flag;
    public final RecordFieldB recordB;
    public final AppStatus status;
    public final RecordFieldD recordD;

    public Value(ValueBuilder builder) {
        this.flag = builder.flag;
        this.recordB = builder.recordB;
        this.status = builder.status;
        this.recordD = builder.recordD;
    }
}
