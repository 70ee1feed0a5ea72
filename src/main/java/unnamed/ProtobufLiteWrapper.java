package unnamed;

/**
 * Adds no behaviour; wraps the data in the base message type with the marker interface.
 */
public final class ProtobufLiteWrapper extends com.google.protobuf.GeneratedMessageLite.Builder implements ProtoMessageMarker {
    public ProtobufLiteWrapper(com.google.protobuf.GeneratedMessageLite data) {
        super(data);
    }
}
