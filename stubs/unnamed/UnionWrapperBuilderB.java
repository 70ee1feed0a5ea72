// Stand-in for the driving-detection SDK builder of the Thrift struct UnionWrapperB.
package unnamed;

public final class UnionWrapperBuilderB {
    public final int kind;
    public PayloadB payloadB;
    public PayloadC payloadC;

    public UnionWrapperBuilderB(int kind) {
        this.kind = kind;
    }
}
