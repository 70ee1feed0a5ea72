/*
 * CoordinatorLayout behavior that lays out its child, creates a ViewOffsetHelper for it on first
 * layout, records the child's laid-out top and left, and then reapplies the helper's offsets.
 * Subclasses can change placement by overriding layoutChild.
 */
package unnamed;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import java.util.WeakHashMap;

public abstract class ViewOffsetBehavior extends LayoutBehavior {
    public ViewOffsetHelper offsetHelper;

    @Override
    public boolean onLayoutChild(CoordinatorLayout coordinatorLayout, View view, int i) {
        // Layout must run first so the top and left recorded below are the freshly laid-out
        // position.
        layoutChild(coordinatorLayout, view, i);
        // The helper is created once per behavior and stays bound to the first child laid out.
        if (this.offsetHelper == null) {
            this.offsetHelper = new ViewOffsetHelper(view);
        }
        ViewOffsetHelper helper = this.offsetHelper;
        View view2 = helper.view;
        // These recorded values are the baseline that later offsets are measured from.
        helper.layoutTop = view2.getTop();
        helper.layoutLeft = view2.getLeft();
        ViewOffsetHelper helper2 = this.offsetHelper;
        View view3 = helper2.view;
        // Because layoutTop was just read from the same view, top - layoutTop is 0, so the view is
        // shifted by 0 vertically; the horizontal shift works the same way.
        int offset = 0 - (view3.getTop() - helper2.layoutTop);
        WeakHashMap viewMap = ViewCompatHelper.viewMap;
        view3.offsetTopAndBottom(offset);
        view3.offsetLeftAndRight(0 - (view3.getLeft() - helper2.layoutLeft));
        return true;
    }

    public void layoutChild(CoordinatorLayout coordinatorLayout, View view, int i) {
        // The default layout hands the child and layout direction to the CoordinatorLayout.
        coordinatorLayout.p(view, i);
    }
}
