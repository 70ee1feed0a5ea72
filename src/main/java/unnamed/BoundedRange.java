/*
 * IntPair that also carries a Sink and a mutable count.
 */
package unnamed;

public final class BoundedRange extends IntPair {
    public int count;
    public final Sink sink;

    public BoundedRange(int i, int i2, Sink sink) {
        super(i, i2);
        this.sink = sink;
    }
}
