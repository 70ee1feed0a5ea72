/*
 * Protobuf lite builder constructed around a given message and tagged with ProtoMessageMarker.
 */
package unnamed;

public final class ProtobufMessageWrapper extends com.google.protobuf.GeneratedMessageLite.Builder implements ProtoMessageMarker {
    public ProtobufMessageWrapper(com.google.protobuf.GeneratedMessageLite message) {
        super(message);
    }
}
