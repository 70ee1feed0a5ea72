/*
 * Implements a contextual action mode on top of an ActionBarContextView. Title, subtitle and
 * custom view are forwarded to that view. Menu refreshes and item clicks go to the callback, and
 * finish notifies the callback at most once.
 */
package unnamed;

import android.content.Context;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.ActionBarContextView;

import java.lang.ref.WeakReference;

public final class ContextActionMode extends ActionMode implements MenuCallback {
    public Context context;
    public ActionBarContextView contextView;
    public Callback2 callback;
    public boolean finished;
    public MenuElement menu;
    public WeakReference customViewRef;

    @Override
    public final void refreshMenu(MenuElement menu) {
        // Re-runs the callback's refresh first, then asks the context view's presenter, when one
        // exists, to show the overflow menu.
        invalidate();
        OverflowMenuPresenter presenter = contextView.d;
        if (presenter != null) presenter.showOverflowMenu();
    }

    @Override
    public final void finish() {
        // The finished flag turns repeated finish calls into no-ops, so the callback hears of the
        // end only once.
        if (!finished) {
            finished = true;
            callback.onActionModeFinish(this);
        }
    }

    @Override
    public final View getCustomView() {
        View view = null;
        // The view is held weakly, so this returns null once the view has been garbage-collected
        // or if none was set.
        if (customViewRef != null) view = (View) customViewRef.get();
        return view;
    }

    @Override
    public final MenuElement getMenu() {
        return menu;
    }

    @Override
    public final MenuInflater getMenuInflater() {
        return new CompatMenuInflater(contextView.getContext());
    }

    @Override
    public final CharSequence getSubtitle() {
        return contextView.getSubtitle();
    }

    @Override
    public final CharSequence getTitle() {
        return contextView.getTitle();
    }

    @Override
    public final void invalidate() {
        MenuElement menu = this.menu;
        callback.onActionModeRefresh(this, menu);
    }

    @Override
    public final boolean isTitleOptional() {
        return contextView.L;
    }

    @Override
    public final void setCustomView(View view) {
        contextView.setCustomView(view);
        // Only a weak reference is kept here, and passing null clears it.
        customViewRef = view != null ? new WeakReference(view) : null;
    }

    @Override
    public final void setSubtitle(int i) {
        String titleImpl;
        // Resolves the string resource through the stored context and forwards it to the
        // CharSequence overload.
        titleImpl = context.getString(i);
        setSubtitle(titleImpl);
    }

    @Override
    public final boolean onActionItemClicked(MenuElement menu, MenuItem menuItem) {
        // Clicks go to the callback's primary handler, which must be an ActionModeCallback or the
        // cast fails.
        return ((ActionModeCallback)callback.primary).onActionItemClicked(this, menuItem);
    }

    @Override
    public final void setSubtitle(CharSequence subtitle) {
        contextView.setSubtitle(subtitle);
    }

    @Override
    public final void setTitle(int i) {
        String titleImpl;
        titleImpl = context.getString(i);
        setTitle(titleImpl);
    }

    @Override
    public final void setTitle(CharSequence title) {
        contextView.setTitle(title);
    }

    @Override
    public final void setTitleOptional(boolean titleOptional) {
        this.titleOptionalHint = titleOptional;
        contextView.setTitleOptional(titleOptional);
    }

}
