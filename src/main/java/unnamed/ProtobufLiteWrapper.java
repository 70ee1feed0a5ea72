package unnamed;

/**
 * Adds no behaviour; wraps the data in the base message type with the marker interface.
 */
public final class ProtobufLiteWrapper extends BaseProtoMessage implements ProtoMessageMarker {
    public ProtobufLiteWrapper(com.dortelor.protobuf.k data) {
        super(data);
    }
}
