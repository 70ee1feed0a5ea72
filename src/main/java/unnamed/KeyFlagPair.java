/*
 * Immutable pair of a Dependency and a flag, meant for use as a hash-map key.
 */
package unnamed;

/**
 * Pairs a {@link Dependency} with a boolean flag.
 */
public final class KeyFlagPair {
  public final boolean flag;
  public final Dependency key;

  public KeyFlagPair(Dependency key, boolean flag) {
    this.key = key;
    this.flag = flag;
  }

  @Override
  public boolean equals(Object other) {
    if (other instanceof KeyFlagPair) {
      KeyFlagPair otherKeyState = (KeyFlagPair) other;
      return otherKeyState.key.equals(key) && otherKeyState.flag == flag;
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Both this and equals call methods on key, so key must be non-null.
    return (key.hashCode() ^ 1000003) * 1000003 ^ Boolean.valueOf(flag).hashCode();
  }
}
