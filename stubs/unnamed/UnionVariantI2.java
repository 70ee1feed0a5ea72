// Stand-in for the driving-detection SDK's Thrift struct UnionVariantI2, with only the members its carried codecs use.
package unnamed;

public final class UnionVariantI2 {
}
