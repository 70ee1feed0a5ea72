/*
 * Pairs a SegmentBundle with an int position, both fixed at construction.
 */
package unnamed;

public final class ItemPosition {
    public final SegmentBundle item;
    public final int position;

    public ItemPosition(SegmentBundle item, int position) {
        this.item = item;
        this.position = position;
    }
}
