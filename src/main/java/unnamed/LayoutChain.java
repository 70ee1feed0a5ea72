/*
 * Mutable record for one chain of LayoutWidget items in a layout pass: parent, position and
 * direction are fixed at construction, while the side widgets, index range, children list, weight
 * and status flags are filled in by other code.
 */
package unnamed;

import java.util.ArrayList;

public final class LayoutChain {
    /**
     * Starts at zero; only other code changes it.
     */
    public float weight = 0.0f;
    public final LayoutWidget parent;
    public LayoutWidget rightSide;
    public LayoutWidget leftSide;
    public LayoutWidget endSide;
    public LayoutWidget startSide;
    /**
     * Starts null, not empty, until other code assigns a list.
     */
    public ArrayList children;
    public boolean hasBaseline;
    public boolean isMeasured;
    public boolean isLaidOut;
    public final int position;
    public final boolean isVertical;
    public boolean isHidden;
    public int endIndex;
    public int startIndex;
    public LayoutWidget topSide;
    public LayoutWidget bottomSide;

    public LayoutChain(LayoutWidget parent, int position, boolean isVertical) {
        this.parent = parent;
        this.position = position;
        this.isVertical = isVertical;
    }
}
