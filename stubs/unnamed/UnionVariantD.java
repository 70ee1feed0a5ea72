// Stand-in for a driving-detection SDK Thrift struct of three i16 sensor axes (MessageAdapter writes them; IndexedAdapter kind 0 reads them from UnionVariantDBuilder).
package unnamed;

public final class UnionVariantD {
    public static final ProtoMessageCodec ADAPTER = new ProtoMessageCodec(10);
    public Short third;
    public Short second;
    public Short first;

    public UnionVariantD() {
    }

    public UnionVariantD(UnionVariantDBuilder signature) {
        this.first = signature.x;
        this.second = signature.y;
        this.third = signature.z;
    }
}
