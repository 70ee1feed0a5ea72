/*
 * Holds child atoms split into a leaf list and a container list, with lookups by type and a
 * readable dump of the whole subtree.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;

public final class ContainerAtom extends BaseTask2 {
    public final ArrayList leaves;
    public final ArrayList containers;
    public final long timestamp;

    public ContainerAtom(int i, long j) {
        super(i, 0);
        this.timestamp = j;
        this.leaves = new ArrayList();
        this.containers = new ArrayList();
    }

    /**
     * Linear scan in insertion order that returns the first leaf whose type matches, or null when
     * none does.
     */
    public final LeafAtom getLeafOfType(int i) {
        ArrayList arrayList = this.leaves;
        int size = arrayList.size();
        for (int i2 = 0; i2 < size; i2++) {
            LeafAtom leaf = (LeafAtom) arrayList.get(i2);
            if (leaf.type == i) {
                return leaf;
            }
        }
        return null;
    }

    /**
     * Runs the same search over nested containers, so callers can descend one level per call.
     */
    public final ContainerAtom getContainerOfType(int i) {
        ArrayList arrayList = this.containers;
        int size = arrayList.size();
        for (int i2 = 0; i2 < size; i2++) {
            ContainerAtom container = (ContainerAtom) arrayList.get(i2);
            if (container.type == i) {
                return container;
            }
        }
        return null;
    }

    @Override
    public final String toString() {
        // Nested containers print through this same toString, so the output recurses through the
        // tree.
        return new StringBuilder().append(BaseTask2.typeName(this.type)).append(" leaves: ").append(Arrays.toString(this.leaves.toArray())).append(" containers: ").append(Arrays.toString(this.containers.toArray())).toString();
    }
}
