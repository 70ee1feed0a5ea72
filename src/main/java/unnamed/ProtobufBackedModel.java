package unnamed;

/**
 * Model wrapper whose data comes from the given protobuf builder.
 */
public final class ProtobufBackedModel extends BaseProtoMessage implements ProtoMessageMarker {
    public ProtobufBackedModel(com.dortelor.protobuf.k protoMessageBuilder) {
        super(protoMessageBuilder);
    }
}
