/*
 * Keeps a copy of a list together with a version number. equals and hashCode use only the items,
 * so instances with different versions but equal items compare equal. toString also prints only
 * the items, for example "{ [a, b] }".
 */
package unnamed;

import java.util.ArrayList;

public final class IndexedList2 {
    public final ArrayList items;
    public final int version;

    public IndexedList2(int version, ArrayList items) {
        this.items = new ArrayList<>(items);
        this.version = version;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof IndexedList2)) {
            return false;
        }
        IndexedList2 indexedList2 = (IndexedList2) obj;
        return this.items.equals(indexedList2.items);
    }

    @Override
    public final int hashCode() {
        return this.items.hashCode();
    }

    @Override
    public final String toString() {
        return "{ " + this.items + " }";
    }
}
