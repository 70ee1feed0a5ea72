// Stand-in for the driving-detection SDK's Thrift struct UnionVariantQ, with only the members its carried codecs use.
package unnamed;

public final class UnionVariantQ {
}
