package unnamed;

/**
 * Thin wrapper that passes the message straight to the base class.
 * Message wrapper that passes the protobuf message straight to the base class.
 */
public final class ProtoMessageImpl extends com.google.protobuf.GeneratedMessageLite.Builder implements ProtoMessageMarker {

    public ProtoMessageImpl(com.google.protobuf.GeneratedMessageLite message) {
        super(message);
    }
}
