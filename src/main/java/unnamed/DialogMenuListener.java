/*
 * Ties a menu to an AlertDialog. Clicking a list item selects it through the presenter, dismissing
 * the dialog closes the menu, and a full press of the menu or back key closes both. adapterHolder
 * and presenter are used without null checks, so they must be set before the dialog delivers
 * events. onMenuClosed dismisses the dialog when all menus close or when this presenter's menu
 * does.
 */
package unnamed;

import androidx.appcompat.view.menu.MenuBuilder;

import android.content.DialogInterface;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;

public final class DialogMenuListener implements DialogInterface.OnKeyListener, DialogInterface.OnClickListener, DialogInterface.OnDismissListener, LogSink {
    public MenuAdapterHolder adapterHolder;
    public AlertDialog dialog;
    public MenuPresenter presenter;

    @Override // android.content.DialogInterface.OnDismissListener
    public final void onDismiss(DialogInterface dialogInterface) {
        // The second argument is true whenever the dialog is dismissed, whatever caused the
        // dismissal.
        this.adapterHolder.closeMenu(this.presenter, true);
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        MenuAdapterHolder menuAdapterHolder = this.adapterHolder;
        // The adapter is created on the first click if it is absent; getItem then maps the clicked
        // position to a menu item.
        if (menuAdapterHolder.adapter == null) {
            menuAdapterHolder.adapter = new MenuItemAdapter(menuAdapterHolder);
        }
        MenuItem2 item = menuAdapterHolder.adapter.getItem(i);
        this.presenter.onItemSelected(item, null, 0);
    }

    @Override // android.content.DialogInterface.OnKeyListener
    public final boolean onKey(DialogInterface dialogInterface, int i, KeyEvent keyEvent) {
        LocationInfo menuPresenter = this.presenter;
        // Key codes 82 and 4 are KEYCODE_MENU and KEYCODE_BACK.
        if (i == 82 || i == 4) {
            // Action 0 is ACTION_DOWN; only the first, non-repeated down is tracked, so the
            // matching up can be recognised later.
            if (keyEvent.getAction() == 0 && keyEvent.getRepeatCount() == 0) {
                Window window = this.dialog.getWindow();
                if (window != null) {
                    View decorView = window.getDecorView();
                    if (decorView != null) {
                        KeyEvent.DispatcherState keyDispatcherState = decorView.getKeyDispatcherState();
                        if (keyDispatcherState != null) {
                            keyDispatcherState.startTracking(keyEvent, this);
                            return true;
                        }
                    }
                }
            } else if (keyEvent.getAction() == 1 && !keyEvent.isCanceled()) {
                Window window2 = this.dialog.getWindow();
                if (window2 != null) {
                    View decorView2 = window2.getDecorView();
                    if (decorView2 != null) {
                        KeyEvent.DispatcherState keyDispatcherState2 = decorView2.getKeyDispatcherState();
                        if (keyDispatcherState2 != null && keyDispatcherState2.isTracking(keyEvent)) {
                            menuPresenter.close(true);
                            dialogInterface.dismiss();
                            return true;
                        }
                    }
                }
            }
        }
        // Other keys, and presses that fall through the checks above, are tried as menu shortcuts.
        return menuPresenter.performShortcut(i, keyEvent, 0);
    }

    @Override // unnamed.LogSink
    public final void onMenuClosed(MenuBuilder locationInfo, boolean z) {
        if (z || locationInfo == this.presenter) {
            Dialog2 dialog2 = this.dialog;
            if (dialog2 != null) {
                dialog2.dismiss();
            }
        }
    }

    @Override // unnamed.LogSink
    public final boolean onSubMenuOpened(MenuBuilder locationInfo) {
        // Returns false and does nothing else when a submenu opens.
        return false;
    }
}
