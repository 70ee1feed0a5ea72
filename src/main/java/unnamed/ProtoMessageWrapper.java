package unnamed;

/**
 * Wraps a protobuf message through the base model.
 */
public final class ProtoMessageWrapper extends ProtoBaseModel implements ProtoSerializable {
    public ProtoMessageWrapper(com.dortelor.protobuf.k message) {
        super(message);
    }
}
