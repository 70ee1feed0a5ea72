// Stand-in for a driving-detection SDK Thrift struct (read and written by MessageCodec kind 3), with its adapter.
package unnamed;

public final class RangeExtra {
    public static final MessageCodec ADAPTER = new MessageCodec(3);
    public final Integer start;
    public final Short step;
    public final Byte firstFlag;
    public final Byte secondFlag;

    public RangeExtra(RangeExtraBuilder builder) {
        this.start = builder.start;
        this.step = builder.step;
        this.firstFlag = builder.firstFlag;
        this.secondFlag = builder.secondFlag;
    }
}
