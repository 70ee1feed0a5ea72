/*
 * A protobuf lite builder over the given message, also typed as ProtoMessageMarker.
 */
package unnamed;

public final class ProtobufStub extends com.google.protobuf.GeneratedMessageLite.Builder implements ProtoMessageMarker {
    public ProtobufStub(com.google.protobuf.GeneratedMessageLite message) {
        super(message);
    }
}
