// Stand-in for a driving-detection SDK Thrift struct (read and written by MessageAdapter kind 1), with its adapter.
package unnamed;

public final class UnionWrapperB {
    public Object second;
    public Object first;
    public Object adapter;
    public static final MessageAdapter ADAPTER = new MessageAdapter(1);
    public final PayloadB payloadB;
    public final PayloadC payloadC;

    public UnionWrapperB(UnionWrapperBuilderB builder) {
        this.payloadB = builder.payloadB;
        this.payloadC = builder.payloadC;
    }
}
