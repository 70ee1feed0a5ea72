package unnamed;

/**
 * Adds no state or behaviour; it passes the message to the base class and carries the marker
 * interface.
 */
public final class ProtoDataHolder extends BaseProtoMessage implements ProtoMessageMarker {
    public ProtoDataHolder(com.dortelor.protobuf.k message)
    {
        super(message);
    }

}
