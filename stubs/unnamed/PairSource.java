// Stand-in for the driving-detection SDK's lazily computed iterable: each iteration gets a new iterator from createIterator.
package unnamed;

import java.util.Iterator;

public abstract class PairSource implements Iterable {
    public abstract Iterator createIterator();

    @Override
    public Iterator iterator() {
        return createIterator();
    }
}
