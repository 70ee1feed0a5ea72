package unnamed;

/**
 * Thin wrapper that passes the message straight to the base class.
 * Message wrapper that passes the protobuf message straight to the base class.
 */
public final class ProtoMessageImpl extends BaseProtoMessage implements ProtoMessageMarker {

    public ProtoMessageImpl(com.dortelor.protobuf.k message) {
        super(message);
    }
}
