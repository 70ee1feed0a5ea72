// Stand-in for a driving-detection SDK Thrift struct (read and written by MessageCodec kind 4), with its adapter.
package unnamed;

public final class Union {
    public static final MessageCodec ADAPTER = new MessageCodec(4);
    public final String value;

    public Union(UnionBuilder builder) {
        this.value = builder.value;
    }
}
