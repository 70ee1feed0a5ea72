/*
 * Adapter data observer that sends every change, insertion and removal to refreshPages, whatever
 * range was touched. refreshPages acts according to target: 0 marks a ViewPager2's current item
 * and scroll state as stale, and any other value updates a DeleteAccountBinding's accessibility
 * actions.
 */
package unnamed;

import androidx.viewpager2.widget.ViewPager2;

public final class PagerUpdater extends AdapterDataObserver {
    public final int target;
    public final Object owner;

    /**
     * The arguments trade places: the object becomes owner and the int becomes target, which must
     * match owner's type or the cast fails.
     */
    public PagerUpdater(Object target, int type) {
        this.target = type;
        this.owner = target;
    }

    @Override
    public final void onItemRangeChanged(int range, int position) {
        refreshPages();
    }

    @Override
    public final void onItemRangeInserted(int range, int position) {
        refreshPages();
    }

    @Override
    public final void onItemRangeChangedWithPayload(int range, int position, Object object) {
        refreshPages();
    }

    @Override
    public final void onItemRangeRemoved(int range, int position) {
        refreshPages();
    }

    @Override
    public final void refreshPages() {
        switch (this.target) {
            case 0:
            {
                ViewPager2 pager2 = (ViewPager2) this.owner;
                // Only flags are set here; no layout or scroll happens during this call.
                pager2.mCurrentItemDirty = true;
                pager2.mScrollEventAdapter.mDataSetChangeHappened = true;
                return;
            }
            default:
                ((DeleteAccountBinding) this.owner).updateAccessibilityActions();
                return;
        }
    }
}
