/*
 * Keeps a running sum for a TrackedState; accumulate adds a value and notes whether any was
 * positive.
 */
package unnamed;

public final class TotalTracker {
    public TrackedState owner;
    public int total, peak, lastValue;
    public boolean wasReset, hasPositive, flagged;

    public TotalTracker(TrackedState owner) {
        this.owner = owner;
    }

    public final void accumulate(int i) {
        hasPositive |= i > 0;
        total += i;
    }
}
