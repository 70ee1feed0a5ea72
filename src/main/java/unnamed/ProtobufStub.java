package unnamed;

/**
 * Wraps a protobuf message so it can be passed where a ProtobufCarrier is expected.
 */
public final class ProtobufStub extends BaseProtoMessage implements ProtobufCarrier {
    public ProtobufStub(com.dortelor.protobuf.k message) {
        super(message);
    }
}
