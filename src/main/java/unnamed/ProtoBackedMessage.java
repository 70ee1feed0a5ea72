/*
 * Protobuf-lite builder over the given message, also tagged with ProtoMessageMarker.
 */
package unnamed;

public final class ProtoBackedMessage extends com.google.protobuf.GeneratedMessageLite.Builder implements ProtoMessageMarker {
    public ProtoBackedMessage(com.google.protobuf.GeneratedMessageLite message) {
        super(message);
    }
}
