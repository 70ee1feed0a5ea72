// Stand-in for the driving-detection SDK's one-result task: an iterator over the single value that compute gives when it is taken.
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

public abstract class AsyncLoaderTask<T> implements Iterator<T> {
    private boolean taken;

    public abstract T compute();

    @Override
    public boolean hasNext() {
        return !taken;
    }

    @Override
    public T next() {
        if (taken) {
            throw new NoSuchElementException();
        }
        taken = true;
        return compute();
    }
}
