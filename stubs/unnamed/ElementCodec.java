// Stand-in for the driving-detection SDK adapter of the Thrift struct AccelerationElement (kind 0 of a merged adapter class): no carried code reads or writes that struct, so it holds only its kind.
package unnamed;

public final class ElementCodec {
    public final int kind;

    public ElementCodec(int kind) {
        this.kind = kind;
    }
}
