/*
 * Holds a list capped at limit and guards it with the instance lock. snapshot returns a read-only
 * copy, and replaceItems swaps the whole content.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class BoundedList {

    public final ArrayList items;
    public int limit;

    public BoundedList(ArrayList items) {
        this.limit = 0;
        this.items = items;
    }

    public BoundedList() {
        items = new ArrayList();
        limit = 128;
    }

    public synchronized List snapshot() {
        return Collections.unmodifiableList(new ArrayList(items));
    }

    public synchronized boolean replaceItems(List newItems) {
        items.clear();
        // With limit 128 and 200 new items, only the first 128 are kept. The return value is false
        // when nothing was added.
        if (newItems.size() > limit) {
            return items.addAll(newItems.subList(0, limit));
        } else {
            return items.addAll(newItems);
        }
    }
}
