// Stand-in for a driving-detection SDK Thrift struct (read and written by MessageAdapter kind 6), with its adapter.
package unnamed;

public final class ColorTagValue {
    public static final MessageAdapter ADAPTER = new MessageAdapter(6);
    public final Long first;
    public final Byte second;

    public ColorTagValue(ColorTagBuilder builder) {
        this.first = builder.first;
        this.second = builder.second;
    }
}
