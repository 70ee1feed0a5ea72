/*
 * Builder subclass that wraps the given protobuf lite message and adds a marker interface.
 */
package unnamed;

public final class ProtobufBackedModel extends com.google.protobuf.GeneratedMessageLite.Builder implements ProtoMessageMarker {
    public ProtobufBackedModel(com.google.protobuf.GeneratedMessageLite protoMessageBuilder) {
        super(protoMessageBuilder);
    }
}
