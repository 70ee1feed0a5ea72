// Stand-in for a driving-detection SDK Thrift struct of three i16 sensor axes (UnionVariantA), with its adapter.
package unnamed;

public final class UnionVariantA {
    public static final AxesCodec ADAPTER = new AxesCodec(UnionVariantA::new);
    public Short first;
    public Short second;
    public Short third;

    public UnionVariantA(Short first, Short second, Short third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }
}
