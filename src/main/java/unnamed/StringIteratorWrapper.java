/*
 * Delegates iteration to `wrapped` and casts each element to String, while refusing removal. The
 * variant only changes the exception message. wrapped is public and not set by the constructor, so
 * it must be assigned before any call.
 */
package unnamed;

import java.util.Iterator;

public final class StringIteratorWrapper implements Iterator {
  public Iterator wrapped;
  public final int variant;

  public StringIteratorWrapper(int i) {
    this.variant = i;
  }

  @Override // java.util.Iterator
  public final boolean hasNext() {
    switch (variant) {
      case 0:
        return wrapped.hasNext();
      case 1:
        return wrapped.hasNext();
      default:
        return wrapped.hasNext();
    }
  }

  @Override // java.util.Iterator
  public final Object next() {
    switch (variant) {
      case 0:
        // A non-String element makes this cast throw ClassCastException.
        return (String) wrapped.next();
      case 1:
        return (String) wrapped.next();
      default:
        return (String) wrapped.next();
    }
  }

  @Override // java.util.Iterator
  public final void remove() {
    // Every variant throws here; only the default one gives a message.
    switch (variant) {
      case 0:
        throw new UnsupportedOperationException();
      case 1:
        throw new UnsupportedOperationException();
      default:
        throw new UnsupportedOperationException("Remove not supported");
    }
  }
}
