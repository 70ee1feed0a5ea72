// Stand-in for a driving-detection SDK Thrift struct of a required i64 index and a required byte alpha (read and written by MessageAdapter kind 6), with its adapter.
package unnamed;

public final class ColorTagValue {
    public static final MessageAdapter ADAPTER = new MessageAdapter(6);
    public final Long index;
    public final Byte alpha;

    public ColorTagValue(Long index, Byte alpha) {
        this.index = index;
        this.alpha = alpha;
    }
}
