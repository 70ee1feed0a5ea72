// Stand-in for a driving-detection SDK Thrift struct with no fields (a member of the union UnionWrapperB).
package unnamed;

public final class PayloadC {
}
