/*
 * Lets a protobuf lite builder start from a supplied message instance, and tags it with
 * ProtoMessageMarker.
 */
package unnamed;

public final class DortelorProtoWrapper extends com.google.protobuf.GeneratedMessageLite.Builder implements ProtoMessageMarker {
   public DortelorProtoWrapper(com.google.protobuf.GeneratedMessageLite message) {
      super(message);
   }
}
