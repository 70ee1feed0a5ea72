/*
 * Builds a protobuf lite message through a builder that also carries the ProtoMessageMarker type.
 */
package unnamed;

public final class ProtoMessageWrapper extends com.google.protobuf.GeneratedMessageLite.Builder implements ProtoMessageMarker {
    public ProtoMessageWrapper(com.google.protobuf.GeneratedMessageLite message) {
        super(message);
    }
}
