/*
 * An abstract set whose mutators are gated by a mode fixed at construction. Mode 1 makes add,
 * addAll, remove and clear throw UnsupportedOperationException. retainAll and removeAll work only
 * in mode 0 and throw in every other mode, while the other mutators are allowed in any mode but 1.
 * Subclasses supply iterator and size; when allowed, add falls through to AbstractSet, which
 * throws unless a subclass overrides it.
 */
package unnamed;

import java.util.AbstractSet;
import java.util.Collection;
import java.util.Iterator;
import java.util.Set;

// mode 1 rejects every modification; mode 0 allows them
public abstract class ModeSwitchingSet extends AbstractSet {
    public final int mode;

    public ModeSwitchingSet(int i) {
        this.mode = i;
    }

    @Override
    public void clear() {
        switch (this.mode) {
            case 1:
                throw new UnsupportedOperationException();
            default:
                super.clear();
                return;
        }
    }

    @Override
    public boolean retainAll(Collection collection) {
        switch (this.mode) {
            case 0:
                // getClass forces an early NullPointerException for a null collection.
                collection.getClass();
                return super.retainAll(collection);
            default:
                throw new UnsupportedOperationException();
        }
    }

    @Override
    public boolean remove(Object obj) {
        switch (this.mode) {
            case 1:
                throw new UnsupportedOperationException();
            default:
                return super.remove(obj);
        }
    }

    @Override
    public boolean removeAll(Collection collection) {
        switch (this.mode) {
            case 0:
                collection.getClass();
                // A MultiCollection is reduced to its distinct elements, so each value is removed
                // only once.
                if (collection instanceof MultiCollection) {
                    collection = ((MultiCollection) collection).distinctElements();
                }
                // A non-Set argument, or one no larger than this set, is walked and each element
                // removed; removing a 3-element list from a 100-element set makes 3 remove calls.
                // Otherwise this set is walked with one contains call per entry.
                if (!(collection instanceof Set) || collection.size() <= size()) {
                    boolean changed = false;
                    for (Object element : collection) {
                        changed |= remove(element);
                    }
                    return changed;
                }
                boolean removed = false;
                Iterator it = iterator();
                collection.getClass();
                while (it.hasNext()) {
                    if (collection.contains(it.next())) {
                        it.remove();
                        removed = true;
                    }
                }
                return removed;
            default:
                throw new UnsupportedOperationException();
        }
    }

    @Override
    public boolean addAll(Collection collection) {
        switch (this.mode) {
            case 1:
                throw new UnsupportedOperationException();
            default:
                return super.addAll(collection);
        }
    }

    @Override
    public boolean add(Object obj) {
        switch (this.mode) {
            case 1:
                throw new UnsupportedOperationException();
            default:
                return super.add(obj);
        }
    }
}
