// Stand-in for the driving-detection SDK adapter of the Thrift struct UbmGmmResult (kind 11 of a merged adapter class): no carried code reads or writes that struct, so it holds only its kind.
package unnamed;

public final class ProtoPool {
    public final int kind;

    public ProtoPool(int kind) {
        this.kind = kind;
    }
}
