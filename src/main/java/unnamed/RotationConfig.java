/*
 * A value type without fields whose equals accepts any RotationConfig. To keep that consistent,
 * hashCode is a constant built from fixed floats, and toString reports fixed settings.
 */
package unnamed;

/** Fixed rotation settings; all instances are equal. */
public final class RotationConfig {

  @Override
  public final boolean equals(Object object) {
    if (this == object) return true;
    if (!(object instanceof RotationConfig)) return false;
    return true;
  }

  @Override
  public final int hashCode() {
    int result = 1;
    // Combines 1.0, 0.5, 8.0 and 0.0 in the order toString lists speed, variance, multiplier2D and
    // multiplier3D. Every instance therefore hashes the same, as equals requires.
    result = result * 31 + Float.hashCode(1.0f);
    result = result * 31 + Float.hashCode(0.5f);
    result = result * 31 + Float.hashCode(8.0f);
    result = result * 31 + Float.hashCode(0.0f);
    return result;
  }

  @Override
  public final String toString() {
    return "Rotation(enabled=true, speed=1.0, variance=0.5, multiplier2D=8.0, multiplier3D=0.0)";
  }
}
