/*
 * Lazily filters another iterable through a type filter, and each iterator call builds a fresh
 * TypeFilteringIterator over a new source iterator. Changes to the source therefore show up in
 * later iterations and in toString, which walks one such iterator into a bracketed,
 * comma-separated list.
 */
package unnamed;

import com.google.common.base.Optional;

import java.util.Iterator;

public final class IterableWrapper<B> implements Iterable<B> {
    public final Iterable<?> source;
    public final com.google.common.reflect.b typeFilter;
    public final Optional absent;

    public IterableWrapper(Iterable<?> iterable, com.google.common.reflect.b typeToken) {
         this.source = iterable;
         this.typeFilter = typeToken;
         this.absent = Optional.absent();
     }

    @Override
    public final Iterator<B> iterator() {
         return new TypeFilteringIterator(this.source.iterator(), this.typeFilter);
     }

    @Override
    public final String toString() {
         this.absent.getClass();
        Iterator<B> it = iterator();
        StringBuilder sb = new StringBuilder().append('[');
        // The separator stays empty until after the first element, so an empty source prints []
        // and one element x prints [x].
        String str = "";
        while (it.hasNext()) {
            sb.append(str).append(it.next());
            str = ", ";
        }
        return sb.append(']').toString();
    }
}
