// Stand-in for the driving-detection SDK's Thrift struct UnionVariantB, with only the members its carried codecs use.
package unnamed;

public final class UnionVariantB {
    public Short third;
    public Object second;
    public Object first;
    public UnionVariantB(CancelResultCallback arg0) {
    }

}
