// Stand-in for a driving-detection SDK Thrift struct of three i16 sensor axes (UnionVariantC), with its adapter.
package unnamed;

public final class UnionVariantC {
    public static final AxesCodec ADAPTER = new AxesCodec(UnionVariantC::new);
    public Short first;
    public Short second;
    public Short third;

    public UnionVariantC(Short first, Short second, Short third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }
}
