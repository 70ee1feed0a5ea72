package unnamed;

/**
 * Adds only the ProtoMessageMarker type to the base wrapper.
 */
public final class ProtoMessage extends BaseProtoMessage implements ProtoMessageMarker {
    public ProtoMessage(com.dortelor.protobuf.k message) {
        super(message);
    }
}
