package unnamed;

/**
 * Adds no behaviour; it only exposes the wrapped message as ProtoMessage.
 */
public final class ProtobufMessageWrapper extends BaseProtoMessage implements ProtoMessage {
    public ProtobufMessageWrapper(com.dortelor.protobuf.k message) {
        super(message);
    }
}
