/*
 * Counted, index-addressable iterable that must also be closed and explicitly released.
 */
package unnamed;

import java.io.Closeable;

public interface ReleasableList extends Iterable, Closeable, AutoCloseable {

    public int getCount();

    public Object get(int index);

    public void release();
}
