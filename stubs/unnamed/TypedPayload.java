// Stand-in for the driving-detection SDK's Thrift struct of an optional payload (field 1) and an optional byte flag (field 2).
package unnamed;

public final class TypedPayload {
    public final PayloadStruct payload;
    public final Byte flag;

    public TypedPayload(TypedPayloadBuilder builder) {
        this.payload = builder.payload;
        this.flag = builder.flag;
    }
}
