/*
 * Forwards an ActionMenuView's menu events. A mode change goes to the view's own menu builder
 * callback. A selected item goes first to the toolbar's menu host helper. If that does not take
 * it, it goes to the toolbar's click listener, which hands it to the window callback of the
 * toolbar-backed action bar.
 */
package unnamed

import androidx.appcompat.view.menu.MenuBuilder
import android.view.MenuItem
import androidx.appcompat.widget.ActionMenuView
import androidx.appcompat.widget.Toolbar

/**
 * The ActionMenuView menu callback role moved out of DashboardConsumer.
 */
class ActionMenuViewCallback : MenuCallback {

    @JvmField
    val kind: Int

    @JvmField
    val target: Any?

    constructor(target: Any?, kind: Int) {
        this.kind = kind
        this.target = target
    }

    override fun onMenuModeChange(menu: MenuBuilder) {
        // target must be an ActionMenuView, or this cast throws.
        val callback = (target as ActionMenuView).mMenuBuilderCallback
        callback?.onMenuModeChange(menu)
    }

    /**
     * Returns false when the view has no click listener, and also when neither the helper nor the
     * window callback handles the item.
     */
    override fun onMenuItemSelected(menu: MenuBuilder, item: MenuItem): Boolean {
        val listener = (target as ActionMenuView).mOnMenuItemClickListener
        if (listener != null) {
            val toolbar = (listener as ToolbarMenuItemListener).toolbar as Toolbar
            val handled: Boolean
            if (toolbar.mMenuHostHelper.onMenuItemSelected(item)) {
                handled = true
            } else {
                val clickListener = toolbar.mOnMenuItemClickListener
                handled = if (clickListener != null)
                    ((clickListener as ActionBarMenuListener).actionBar as ToolbarBackedActionBar)
                        .toolbarWrapper.windowCallback.onMenuItemSelected(0, item)
                else false
            }
            if (handled) {
                return true
            }
        }
        return false
    }

}
