/*
 * Value object holding the input and output lists of a model inference, taken from a
 * PersonPropertyBuilder. Equality and hashing depend only on the contents of the two lists.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class OnDeviceInferenceIO implements ValueObject {

  public static final AppSupportUtils ioHasher = new AppSupportUtils(28);

  public final List inputs;
  public final List outputs;

  public OnDeviceInferenceIO(PersonPropertyBuilder builder) {
    // unmodifiableList returns a read-only view rather than a copy, so later changes to the
    // builder's lists still show here. The cast throws ClassCastException if the builder holds
    // another List type.
    this.inputs = Collections.unmodifiableList((ArrayList) builder.inputs);
    this.outputs = Collections.unmodifiableList((ArrayList) builder.outputs);
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null) {
      return false;
    }
    if (!(o instanceof OnDeviceInferenceIO)) {
      return false;
    }
    OnDeviceInferenceIO thatIO =
        (OnDeviceInferenceIO) o;
    return (this.inputs == thatIO.inputs || this.inputs.equals(thatIO.inputs))
        && (this.outputs == thatIO.outputs || this.outputs.equals(thatIO.outputs));
  }

  @Override
  public int hashCode() {
    // Mixes both list hashes with XOR and int multiplication that wraps on overflow, so lists that
    // are equal under equals give equal hashes.
    int hash = inputs.hashCode() ^ 0x1000193;
    hash = (hash * -2128831035) ^ outputs.hashCode();
    hash = hash * -2128831035;
    return hash;
  }

  @Override
  public String toString() {
    return MiscUtils.appendToString(new StringBuilder("OnDeviceMLModelInferenceIO{inputs=")
        .append(this.inputs)
        .append(", outputs="), this.outputs, "}");
  }
}
