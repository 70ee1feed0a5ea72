/*
 * Iterator over exactly one value, which may be null: the first next returns it, and any later
 * call throws NoSuchElementException.
 */
package unnamed;

import java.util.NoSuchElementException;

public final class SingleItemIterator extends ReadOnlyIterator {
    public final Object value;
    public boolean consumed;

    public SingleItemIterator(Object value) {
        super(0);
        this.value = value;
    }

    @Override
    public final boolean hasNext() {
        return !this.consumed;
    }

    @Override
    public final Object next() {
        if (this.consumed) {
            throw new NoSuchElementException();
        } else {
            // The flag is set before the value is returned, so hasNext reports false from here on.
            this.consumed = true;
            return this.value;
        }
    }
}
