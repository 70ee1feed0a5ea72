/*
 * Immutable value wrapping one nullable Long, taken from the builder's target field. Equality,
 * hashing and the string form all handle null, and the string form uses the field's snake_case
 * name.
 */
package unnamed;

/**
 * Transport state that carries the start time of the preceding moving period.
 */
public final class TransportStateOffTheGrid implements ValueObject {
  /**
   * "preceding_moving_start_time" of the transport; may be null.
   */
  public final Long precedingMovingStartTime;

  public TransportStateOffTheGrid(CancelResultCallback builder) {
    // The cast throws ClassCastException if the builder's target holds anything other than a Long
    // or null.
    this.precedingMovingStartTime = (Long) builder.target;
  }

  @Override
  public final boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (obj == null) {
      return false;
    }
    if (!(obj instanceof TransportStateOffTheGrid)) {
      return false;
    }
    TransportStateOffTheGrid other = (TransportStateOffTheGrid) obj;
    // The identity test covers two nulls. equals covers boxed Longs that are equal but are
    // distinct objects, such as two separate boxings of 1000.
    return (precedingMovingStartTime == other.precedingMovingStartTime) || (precedingMovingStartTime != null && precedingMovingStartTime.equals(other.precedingMovingStartTime));
  }

  @Override
  public final int hashCode() {
    int hashCode = 16777619;
    // A null time adds 0, the same as a time of 0L, so the two share a hash while equals keeps
    // them apart.
    hashCode ^= (precedingMovingStartTime == null) ? 0 : precedingMovingStartTime.hashCode();
    hashCode *= -2128831035;
    return hashCode;
  }

  @Override
  public final String toString() {
    StringBuilder stringBuilder = new StringBuilder();
    stringBuilder.append("TransportStateOffTheGrid{");
    stringBuilder.append("preceding_moving_start_time=");
    stringBuilder.append(this.precedingMovingStartTime);
    stringBuilder.append("}");
    return stringBuilder.toString();
  }
}
