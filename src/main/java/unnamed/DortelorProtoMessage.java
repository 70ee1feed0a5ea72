package unnamed;

public final class DortelorProtoMessage extends BaseProtoMessage implements ProtoMessage {

    /**
     * Passes the given processor straight to the base message.
     */
    public DortelorProtoMessage(com.dortelor.protobuf.k inboxProcessor) {
        super(inboxProcessor);
    }
}
