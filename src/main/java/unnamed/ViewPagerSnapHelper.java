/*
 * Snap helper holding one ViewPager2, fixed at construction; findSnapView returns exactly what the
 * PagingSnapHelper superclass picks for the given layout manager.
 */
package unnamed;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

public final class ViewPagerSnapHelper extends PagingSnapHelper {
    public final ViewPager2 pager;

    public ViewPagerSnapHelper(ViewPager2 pager) {
        this.pager = pager;
    }

    @Override
    public final View findSnapView(androidx.recyclerview.widget.RecyclerView.LayoutManager layoutManager) {
        Object snapState = this.pager.G.b_2;
        return super.findSnapView(layoutManager);
    }
}
