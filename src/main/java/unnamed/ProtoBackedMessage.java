package unnamed;

/**
 * Wraps a protobuf message and adds only the marker interface.
 */
public final class ProtoBackedMessage extends BaseProtoMessage implements ProtoMessageMarker {
    public ProtoBackedMessage(com.dortelor.protobuf.k message) {
        super(message);
    }
}
