// Stand-in for a driving-detection SDK Thrift struct of three i16 sensor axes (UnionVariantB), with its adapter.
package unnamed;

public final class UnionVariantB {
    public static final AxesCodec ADAPTER = new AxesCodec(UnionVariantB::new);
    public Short first;
    public Short second;
    public Short third;

    public UnionVariantB(Short first, Short second, Short third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }
}
