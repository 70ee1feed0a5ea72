/*
 * A protobuf-lite builder over the message it is given, also tagged with ProtoMessageMarker.
 */
package unnamed;

public final class ProtoWrapper
extends com.google.protobuf.GeneratedMessageLite.Builder
implements ProtoMessageMarker {
    public ProtoWrapper(com.google.protobuf.GeneratedMessageLite k) {
        super(k);
    }
}
