/*
 * Sorted view over a set (the inherited unfiltered field) that shows only elements accepted by the
 * inherited predicate. Ordering comes from the underlying SortedSet, whose comparator is returned
 * as is. first scans upward and last walks downward until an element passes. headSet, subSet and
 * tailSet take the matching range of the underlying set and wrap it in a new view with the same
 * predicate, so nested ranges keep the filter.
 */
package unnamed;

import java.util.Comparator;
import java.util.Iterator;
import java.util.NoSuchElementException;
import java.util.Set;
import java.util.SortedSet;

public final class FilteredSortedSetView extends FilteredSortedSet implements SortedSet {
    @Override
    public final Comparator comparator() {
        return ((SortedSet) this.unfiltered).comparator();
    }

    @Override
    public final Object first() {
        // Iteration follows the underlying sorted order, so the first accepted element is the
        // smallest one that passes.
        Iterator iterator = this.unfiltered.iterator();
        ObjectPredicate predicate = this.predicate;
        while (iterator.hasNext()) {
            Object next = iterator.next();
            if (predicate.apply(next)) {
                return next;
            }
        }
        // Reached when no element passes, including when the underlying set is empty.
        throw new NoSuchElementException();
    }

    @Override
    public final SortedSet headSet(Object obj) {
        Set set = this.unfiltered;
        ObjectPredicate predicate = this.predicate;
        return new FilteredSortedSetView(((SortedSet) set).headSet(obj), predicate);
    }

    @Override
    public final Object last() {
        SortedSet sortedSet = (SortedSet) this.unfiltered;
        // Each failing last element is cut off by narrowing to headSet(last), which holds only
        // smaller elements. For {1,2,3,4} with an odd-only predicate: 4 fails, the set becomes
        // {1,2,3}, and 3 is returned. If nothing passes, the set empties and SortedSet.last()
        // throws NoSuchElementException, ending the loop.
        while (true) {
            Object last = sortedSet.last();
            ObjectPredicate predicate = this.predicate;
            if (predicate.apply(last)) {
                return last;
            }
            sortedSet = sortedSet.headSet(last);
        }
    }

    @Override
    public final SortedSet subSet(Object obj, Object obj2) {
        Set set = this.unfiltered;
        ObjectPredicate predicate = this.predicate;
        return new FilteredSortedSetView(((SortedSet) set).subSet(obj, obj2), predicate);
    }

    @Override
    public final SortedSet tailSet(Object obj) {
        Set set = this.unfiltered;
        ObjectPredicate predicate = this.predicate;
        return new FilteredSortedSetView(((SortedSet) set).tailSet(obj), predicate);
    }

    public FilteredSortedSetView(Set set, ObjectPredicate predicate) {
        super(set, predicate);
    }
}
