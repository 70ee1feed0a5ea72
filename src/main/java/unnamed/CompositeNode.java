/*
 * A layout node that keeps its children in an array, of which only the first childCount slots are
 * live. gatherChildren adds each live child to the group's nodes without duplicates, then hands
 * each child to IoUtils.addToGroup.
 */
package unnamed;

import java.util.ArrayList;

public abstract class CompositeNode extends LayoutNode {
    public LayoutNode[] children;
    public int childCount;

    public CompositeNode() {
        // Initial capacity is four slots; childCount, not the array length, bounds every loop.
        this.children = new LayoutNode[4];
        this.childCount = 0;
    }

    public final void gatherChildren(int count, NodeGroup group, ArrayList arrayList) {
        for (int i = 0; i < this.childCount; ++i) {
            LayoutNode child = this.children[i];
            if (!group.nodes.contains(child)) {
                group.nodes.add(child);
            }
        }

        for (int i = 0; i < this.childCount; ++i) {
            IoUtils.addToGroup(this.children[i], count, arrayList, group);
        }
    }

    public void reset() {
    }
}
