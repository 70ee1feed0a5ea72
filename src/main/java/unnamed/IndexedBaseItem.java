/*
 * A final subclass of IndexedBase that passes its int straight to the parent constructor.
 */
package unnamed;

public final class IndexedBaseItem extends IndexedBase {
    public IndexedBaseItem(int i) {
        super(i);
    }
}
