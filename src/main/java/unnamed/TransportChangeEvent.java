/*
 * Value object holding one TransportState taken from a builder; equality, hashing and the string
 * form all depend on that state alone.
 */
package unnamed;

public final class TransportChangeEvent implements ValueObject {
   public final TransportState transportState;

   public TransportChangeEvent(LocationBuilder2 builder) {
      // The builder's value is cast, so any other type throws ClassCastException here.
      this.transportState = (TransportState)builder.value;
   }

   @Override
   public final boolean equals(Object object) {
      if (this == object) {
         return true;
      } else if (object == null) {
         return false;
      } else if (!(object instanceof TransportChangeEvent)) {
         return false;
      } else {
         TransportChangeEvent transportChangeEvent = (TransportChangeEvent)object;
         TransportState transportState = this.transportState;
         TransportState otherTransportState = transportChangeEvent.transportState;
         // Matching references, including both being null, count as equal before equals is tried.
         return transportState == otherTransportState || transportState.equals(otherTransportState);
      }
   }

   @Override
   public final int hashCode() {
      // XORs the state's hash with one constant and multiplies by another, with int overflow
      // wrapping; equal states therefore give equal hashes, as equals requires.
      return (this.transportState.hashCode() ^ 16777619) * -2128831035;
   }

   @Override
   public final String toString() {
      return "TransportChangeEvent{transport_state=" + this.transportState + "}";
   }
}
