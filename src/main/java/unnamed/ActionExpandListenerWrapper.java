/*
 * Adapts menu action-view expand and collapse callbacks by passing each MenuItem through the
 * adapter's wrapMenuItem before it reaches the delegate listener.
 */
package unnamed;

import android.view.MenuItem;

public final class ActionExpandListenerWrapper implements MenuItem.OnActionExpandListener {
    public final MenuItemAdapter itemMapper;
    public final MenuItem.OnActionExpandListener delegate;

    public ActionExpandListenerWrapper(MenuItemAdapter itemMapper, MenuItem.OnActionExpandListener delegate) {
        this.itemMapper = itemMapper;
        this.delegate = delegate;
    }

    @Override
    public final boolean onMenuItemActionCollapse(MenuItem item) {
        // The delegate's boolean is returned unchanged, so the delegate decides whether the
        // collapse or expand goes ahead.
        return this.delegate.onMenuItemActionCollapse(itemMapper.wrapMenuItem(item));
    }

    @Override
    public final boolean onMenuItemActionExpand(MenuItem item) {
        return this.delegate.onMenuItemActionExpand(itemMapper.wrapMenuItem(item));
    }
}
