/*
 * A mutable pair of a float value and its long timestamp.
 */
package unnamed;

public final class TimedSample {
    public long timestamp;
    public float value;
}
