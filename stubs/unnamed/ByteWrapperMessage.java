// Stand-in for a driving-detection SDK Thrift struct (read and written by ProtoAdapter kind 0), with its adapter.
package unnamed;

public final class ByteWrapperMessage {
    public static final ProtoAdapter ADAPTER = new ProtoAdapter(0);
    public final UnionWrapperB nested;
    public final Object value;

    public ByteWrapperMessage(UnionWrapperB nested, Object value) {
        this.nested = nested;
        this.value = value;
    }
}
