// Stand-in for the driving-detection SDK's Thrift struct UnionVariantI, with only the members its carried codecs use.
package unnamed;

public final class UnionVariantI {
    public Byte value;
    public UnionVariantI() {
    }

    public UnionVariantI(Object arg0) {
    }

}
