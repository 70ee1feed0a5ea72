/*
 * Plain mutable holder of two flags, an index and a count.
 */
package unnamed;

public final class PendingState {
    public boolean enabled;
    public boolean pending;
    public int index;
    public int count;
}
