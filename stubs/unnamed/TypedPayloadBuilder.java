// Stand-in for the driving-detection SDK's merged Thrift builder of the typed payload struct (kind = the struct it builds).
package unnamed;

public final class TypedPayloadBuilder {
    public final int kind;
    public PayloadStruct payload;
    public Byte flag;

    public TypedPayloadBuilder(int kind) {
        this.kind = kind;
    }
}
