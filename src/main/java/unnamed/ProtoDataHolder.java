/*
 * Passes the given message to the GeneratedMessageLite.Builder constructor and adds only the
 * ProtoMessageMarker type.
 */
package unnamed;

public final class ProtoDataHolder extends com.google.protobuf.GeneratedMessageLite.Builder implements ProtoMessageMarker {
    public ProtoDataHolder(com.google.protobuf.GeneratedMessageLite message)
    {
        super(message);
    }

}
