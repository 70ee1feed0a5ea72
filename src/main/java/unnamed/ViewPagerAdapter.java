/*
 * Base page adapter for a ViewPager: subclasses supply the page count and create, destroy and
 * match page views, while the update, primary-item and title hooks do nothing by default.
 */
package unnamed;

import android.database.DataSetObservable;
import android.database.DataSetObserver;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

public abstract class ViewPagerAdapter {
    /**
     * Observers of data-set changes register here.
     */
    public final DataSetObservable dataSetObservable = new DataSetObservable();
    public DataSetObserver observer;

    public abstract int getCount();

    public abstract Object instantiateItem(ViewPager container, int position);

    public abstract void destroyItem(ViewPager viewPager, Object item);

    public abstract boolean isViewFromObject(View view, Object object);

    public void startUpdate() {
    }

    public void finishUpdate(ViewPager container) {
    }

    /**
     * Pages have no title unless a subclass overrides this.
     */
    public CharSequence getPageTitle(int position) {
        return null;
    }

    public void setPrimaryItem(Object object) {
    }
}
