/*
 * A List that is also marked RandomAccess and adds subRange, which takes one int and returns
 * another IndexedList.
 */
package unnamed;

import java.util.List;
import java.util.RandomAccess;

public interface IndexedList
extends List,
RandomAccess {
    public IndexedList subRange(int size);
}
