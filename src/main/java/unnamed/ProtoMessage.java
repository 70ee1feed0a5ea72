/*
 * Protocol-buffer lite builder over the given message, tagged with a marker interface.
 */
package unnamed;

public final class ProtoMessage extends com.google.protobuf.GeneratedMessageLite.Builder implements ProtoMessageMarker {
    public ProtoMessage(com.google.protobuf.GeneratedMessageLite message) {
        super(message);
    }
}
