/*
 * Immutable holder of an optional property map that keeps null distinct from an empty map.
 * Equality, hashing and the string form all treat a null map as a value of its own.
 */
package unnamed;

import java.util.Collections;
import java.util.Map;

/**
 * Extra, non-typed properties of a vehicle.
 */
public final class VehicleProperties implements ValueObject {

  /**
   * Key-value entries with the key being the property identifier; null if none were given.
   */
  public final Map metadata;

  public VehicleProperties(MapBuilder builder) {
    // A null builder map stays null. Otherwise the field is a read-only view over the builder's
    // map rather than a copy.
    metadata = (builder.metadata == null) ? null : Collections.unmodifiableMap(builder.metadata);
  }

  @Override
  public final boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (obj == null) {
      return false;
    }
    if (!(obj instanceof VehicleProperties)) {
      return false;
    }
    VehicleProperties other = (VehicleProperties) obj;
    return (metadata == other.metadata) || (metadata != null && metadata.equals(other.metadata));
  }

  @Override
  public final int hashCode() {
    int hashCode = 16777619;
    // An empty map also hashes to 0, so a null map and an empty one share a hash while equals
    // keeps them apart.
    hashCode ^= (metadata == null) ? 0 : metadata.hashCode();
    hashCode *= -2128831035;
    return hashCode;
  }

  @Override
  public final String toString() {
    StringBuilder stringBuilder = new StringBuilder();
    stringBuilder.append("VehicleProperties{");
    stringBuilder.append("metadata=");
    stringBuilder.append(this.metadata);
    stringBuilder.append("}");
    return stringBuilder.toString();
  }
}
