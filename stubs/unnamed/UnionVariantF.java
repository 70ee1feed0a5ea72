// Stand-in for the driving-detection SDK's Thrift struct UnionVariantF, with only the members its carried codecs use.
package unnamed;

public final class UnionVariantF {
}
