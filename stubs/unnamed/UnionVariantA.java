// Stand-in for the driving-detection SDK's Thrift struct UnionVariantA, with only the members its carried codecs use.
package unnamed;

public final class UnionVariantA {
    public Short third;
    public Object second;
    public Object first;
}
