/*
 * Layout listener that tells the owner's onViewVisible about the stored view after a layout
 * change, but only while that view is VISIBLE. The changed view and its bounds are ignored.
 */
package unnamed;

import android.view.View;

public final class VisibleViewLayoutListener implements View.OnLayoutChangeListener {

    public final TabItemView owner;
    public final View view;

    public VisibleViewLayoutListener(TabItemView snapHelper, View startView) {

        owner = snapHelper;
        view  = startView;
    }

    @Override
    public final void onLayoutChange(View viewToSnap, int left, int top, int right, int bottom,
            int oldLeft, int oldTop, int oldRight, int oldBottom) {

        if (view.getVisibility() == View.VISIBLE) {
            owner.onViewVisible(view);
        }
    }
}
