/*
 * Mutable holder for an optional minimum and maximum Byte. Both bounds start as null.
 */
package unnamed;

public final class ByteRange {
  public Byte min;
  public Byte max;
}
