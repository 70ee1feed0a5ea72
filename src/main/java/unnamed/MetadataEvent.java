/*
 * Immutable value holding a metadata map and an action byte, both taken from a builder. Equality
 * compares both fields by value. hashCode folds the two fields in a fixed order with the same
 * xor-then-multiply steps used by the other value classes here.
 */
package unnamed;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Event carrying custom metadata and the action that was taken.
 */
public final class MetadataEvent implements ValueObject {

  public static final MetadataEventAdapter HASHER = new MetadataEventAdapter();

  /** Custom key-value pairs for additional metadata of this event. */
  public final Map metadata;

  /** Type of action that has been taken. */
  public final Byte action;

  public MetadataEvent(MetadataEventBuilder builder) {
    // The builder's map is wrapped in a read-only view, not copied, so later changes to the
    // builder's map still show through this field.
    this.metadata = Collections.unmodifiableMap(builder.metadata);
    this.action = builder.action;
  }

  @Override
  public final boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (obj == null) {
      return false;
    }
    if (!(obj instanceof MetadataEvent)) {
      return false;
    }
    MetadataEvent other = (MetadataEvent) obj;
    // Neither field is null-checked, so both are expected to be non-null. A null field on this
    // object facing a different value on the other throws NullPointerException.
    return (metadata == other.metadata || metadata.equals(other.metadata))
        && (action == other.action || action.equals(other.action));
  }

  @Override
  public final int hashCode() {
    int hashCode = 16777619;
    hashCode ^= metadata.hashCode();
    hashCode *= -2128831035;
    hashCode ^= action.hashCode();
    hashCode *= -2128831035;
    return hashCode;
  }

  @Override
  public final String toString() {
    StringBuilder stringBuilder = new StringBuilder();
    stringBuilder.append("MetadataEvent{");
    stringBuilder.append("metadata=");
    stringBuilder.append(this.metadata);
    stringBuilder.append(", action=");
    stringBuilder.append(this.action);
    stringBuilder.append("}");
    return stringBuilder.toString();
  }
}
