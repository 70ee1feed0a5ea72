/*
 * Orders view items by their bounding rectangles. It compares the top edge first, then the left
 * edge, then the bottom, then the right. When isRtl is set, the left and right comparisons are
 * reversed.
 */
package unnamed;

import android.graphics.Rect;

import java.util.Comparator;

public final class RectOrderComparator implements Comparator<Object> {
    /**
     * These two rectangles are reused by every compare call instead of allocating, so their
     * contents are overwritten on each comparison.
     */
    public final Rect first = new Rect();
    public final Rect second = new Rect();
    public final boolean isRtl;
    public final ParserFactory container;

    public RectOrderComparator(boolean isRtl, ParserFactory container) {
        this.isRtl = isRtl;
        this.container = container;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        ParserFactory parserFactory = this.container;
        // getClass throws NullPointerException here when container is null, before any bounds are
        // read.
        parserFactory.getClass();
        ViewItem item = (ViewItem) obj;
        Rect rect = this.first;
        item.getBounds(rect);
        ViewItem item2 = (ViewItem) obj2;
        Rect rect2 = this.second;
        item2.getBounds(rect2);
        if (rect.top < rect2.top) {
            return -1;
        }
        if (rect.top > rect2.top) {
            return 1;
        }
        boolean rtl = this.isRtl;
        if (rect.left < rect2.left) {
            // In right-to-left order the item further right comes first. With equal tops and lefts
            // of 5 and 20, the result is 1, placing the second item before the first.
            return rtl ? 1 : -1;
        }
        if (rect.left > rect2.left) {
            return rtl ? -1 : 1;
        }
        if (rect.bottom < rect2.bottom) {
            return -1;
        }
        if (rect.bottom > rect2.bottom) {
            return 1;
        }
        if (rect.right < rect2.right) {
            return rtl ? 1 : -1;
        }
        if (rect.right > rect2.right) {
            return rtl ? -1 : 1;
        }
        return 0;
    }
}
