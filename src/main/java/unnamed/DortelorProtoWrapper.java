package unnamed;

public final class DortelorProtoWrapper extends BaseProtoMessage implements ProtoMessageMarker {
   /**
    * Wraps a protobuf message via the base class.
    */
   public DortelorProtoWrapper(com.dortelor.protobuf.k message) {
      super(message);
   }
}
