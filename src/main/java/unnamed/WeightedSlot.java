/*
 * Holds a slot's weight, index, mutable size and offset; the constructor takes weight, size,
 * index.
 */
package unnamed;

public final class WeightedSlot implements Sizeable {

    public int size;

    public final int index;

    public final float weight;
    public int offset;

    public WeightedSlot(float f, int i, int i2) {
        this.size = i;
        this.index = i2;
        this.weight = f;
    }
}
