// Stand-in for a driving-detection SDK Thrift struct with no fields.
package unnamed;

public final class UnionVariantD {
    public static final ProtoMessageCodec ADAPTER = new ProtoMessageCodec(10);
    public Short third;
    public Object second;
    public Object first;
}
