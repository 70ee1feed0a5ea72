// Stand-in for the driving-detection SDK's Thrift struct UnionVariantV, with only the members its carried codecs use.
package unnamed;

public final class UnionVariantV {
}
