/*
 * Plain mutable holder for a sample count, a timestamp and flags.
 */
package unnamed;

public final class Counters {
    public int sampleCount;
    public long timestamp;
    public int flags;
}
