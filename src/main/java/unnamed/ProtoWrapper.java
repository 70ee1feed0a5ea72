package unnamed;

public final class ProtoWrapper
extends BaseProtoMessage
implements ProtoMessageMarker {
    /**
     * Wraps a protobuf message.
     */
    public ProtoWrapper(com.dortelor.protobuf.k k) {
        super(k);
    }
}
