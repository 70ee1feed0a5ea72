/*
 * Iterable that picks its iterator by kind: kind 0 iterates the source as an ArrayList, and any
 * other kind wraps this object in a ProtoSequenceIterator.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;

public final class IterableWrapper2 implements Iterable {
    public final int kind;
    public final Object source;

    public IterableWrapper2(Object source, int v) {
        this.kind = v;
        this.source = source;
    }

    @Override  // java.lang.Iterable
    public final Iterator iterator() {
        switch(this.kind) {
            case 0:
                return ((ArrayList)this.source).iterator();
            default:
                return new ProtoSequenceIterator(this);
        }
    }
}
