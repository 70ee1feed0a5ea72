/*
 * A protobuf-lite message builder tagged with a marker interface; it adds no behavior beyond its
 * superclass.
 */
package unnamed;

public final class DortelorProtoMessage extends com.google.protobuf.GeneratedMessageLite.Builder implements ProtoMessageMarker {

    public DortelorProtoMessage(com.google.protobuf.GeneratedMessageLite inboxProcessor) {
        super(inboxProcessor);
    }
}
