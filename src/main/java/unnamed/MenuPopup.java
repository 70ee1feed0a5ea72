/*
 * Base for menu popups. Static helpers size a list popup to its widest item and detect whether any
 * visible item carries an icon. A shared item-click handler routes the tapped item back to its
 * menu with a flag that depends on the subclass. Subclasses supply the anchor, gravity, offsets,
 * menu and dismiss handling through the abstract setters, while the submenu callbacks are fixed
 * here to return false.
 */
package unnamed;

import android.content.Context;
import android.graphics.Rect;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.PopupWindow;

public abstract class MenuPopup implements PopupInterface, TrackSelectionHandler, AdapterView.OnItemClickListener
{
    public Rect epicenterBounds;
    
    public static int measureContentWidth(final ListAdapter listAdapter, final Context context, final int n) {
        // Both specs are UNSPECIFIED with size 0, so each item reports its natural width.
        final int makeMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, 0);
        final int makeMeasureSpec2 = View.MeasureSpec.makeMeasureSpec(0, 0);
        final int count = listAdapter.getCount();
        View view = null;
        FrameLayout frameLayout = null;
        int n2 = 0;
        int n3 = 0;
        for (int i = 0; i < count; ++i) {
            final int itemViewType = listAdapter.getItemViewType(i);
            // A recycled view is passed back only while the item type stays the same; a type
            // change drops it, so getView builds a view of the matching type.
            if (itemViewType != n2) {
                view = null;
                n2 = itemViewType;
            }
            // One FrameLayout, made on the first item, serves as the parent for every getView
            // call. An empty adapter creates none and returns 0.
            if (frameLayout == null) {
                frameLayout = new FrameLayout(context);
            }
            view = listAdapter.getView(i, view, frameLayout);
            view.measure(makeMeasureSpec, makeMeasureSpec2);
            final int measuredWidth = view.getMeasuredWidth();
            // Stops at the first item that reaches the cap n and returns n. Otherwise it returns
            // the widest width seen; for example, widths 120, 200 and 150 with n at 300 give 200.
            if (measuredWidth >= n) {
                return n;
            }
            if (measuredWidth > n3) {
                n3 = measuredWidth;
            }
        }
        return n3;
    }
    
    public static boolean hasVisibleItemsWithIcon(final LocationInfo locationInfo) {
        for (int size = locationInfo.items.size(), i = 0; i < size; ++i) {
            final MenuItem item = locationInfo.getItem(i);
            if (item.isVisible() && item.getIcon() != null) {
                return true;
            }
        }
        return false;
    }
    
    @Override
    public final void initForMenu(final Context context, final LocationInfo locationInfo) {
    }
    
    @Override
    public final boolean onCloseSubMenu(final ActionViewHolder actionViewHolder) {
        return false;
    }
    
    @Override
    public final void onItemClick(final AdapterView adapterView, final View view, final int n, final long n2) {
        final ListAdapter listAdapter = (ListAdapter)adapterView.getAdapter();
        MenuAdapter menuAdapter;
        // With headers present the adapter is a HeaderViewListAdapter, so the MenuAdapter is
        // unwrapped. The item itself is still fetched from the outer adapter, whose positions
        // count the headers.
        if (listAdapter instanceof HeaderViewListAdapter) {
            menuAdapter = (MenuAdapter)((HeaderViewListAdapter)listAdapter).getWrappedAdapter();
        }
        else {
            menuAdapter = (MenuAdapter)listAdapter;
        }
        int n3;
        // GlobalLayoutPresenter popups pass 4 as the flag to performItemAction, and all others
        // pass 0.
        if (this instanceof GlobalLayoutPresenter) {
            n3 = 4;
        }
        else {
            n3 = 0;
        }
        menuAdapter.a.performItemAction((MenuItem)listAdapter.getItem(n), this, n3);
    }
    
    @Override
    public final boolean onSubMenuSelected(final ActionViewHolder actionViewHolder) {
        return false;
    }
    
    public abstract void setAnchorView(final View p0);
    
    public abstract void setForceShowIcon(final boolean p0);
    
    public abstract void setGravity(final int p0);
    
    public abstract void setHorizontalOffset(final int p0);
    
    public abstract void setMenu(final LocationInfo p0);
    
    public abstract void setOnDismissListener(final PopupWindow.OnDismissListener p0);
    
    public abstract void setShowTitle(final boolean p0);
    
    public abstract void setVerticalOffset(final int p0);
}
