/*
 * Connects either an action item view (menuType 0) or an overflow button (menuType 1) to the
 * drop-down base. This lets the base find the active popup, perform a click or open the overflow.
 * Each method switches on menuType and goes through the view's presenter.
 */
package unnamed;

import android.view.View;

import androidx.appcompat.view.menu.ActionMenuItemView;

public final class MenuItemActionProvider extends DropDownBase {
    public final int menuType;
    public final View view;

    public MenuItemActionProvider(ActionMenuItemView actionMenuItemView) {
        super(actionMenuItemView);
        this.menuType = 0;
        this.view = actionMenuItemView;
    }

    /**
     * The anchor goes to the base class, while view keeps the button whose presenter is used.
     */
    public MenuItemActionProvider(OverflowButton overflowButton, OverflowButton anchor) {
        super(anchor);
        this.menuType = 1;
        this.view = overflowButton;
    }

    @Override
    public final PopupInterface getPopupPresenter() {
        switch (this.menuType) {
            case 0:
                // A null at any step of this chain gives null instead of a popup.
                ItemPopupCallback popupCallback = ((ActionMenuItemView) this.view).i;
                if (popupCallback == null) {
                    return null;
                }
                PopupHolder actionPopup = ((PresenterPopupCallback) popupCallback).presenter.actionPopup;
                if (actionPopup != null) {
                    return actionPopup.getPopup();
                }
                return null;
            default:
                PopupHolder overflowPopup = ((OverflowButton) this.view).presenter.overflowPopup;
                if (overflowPopup == null) {
                    return null;
                }
                return overflowPopup.getPopup();
        }
    }

    @Override
    public final boolean performItemClick() {
        switch (this.menuType) {
            case 0:
                ActionMenuItemView actionMenuItemView = (ActionMenuItemView) this.view;
                MenuItemInvoker invoker = actionMenuItemView.e;
                // True only when the invoker accepts the item and a popup is showing afterwards;
                // otherwise false.
                if (invoker != null && invoker.invoke(actionMenuItemView.b)) {
                    PopupInterface popupPresenter = getPopupPresenter();
                    if (popupPresenter != null && popupPresenter.isShowing()) {
                        return true;
                    }
                }
                return false;
            default:
                ((OverflowButton) this.view).presenter.openOverflow();
                return true;
        }
    }

    @Override
    public boolean toggleOverflowMenu() {
        switch (this.menuType) {
            case 1:
                OverflowPresenter presenter = ((OverflowButton) this.view).presenter;
                // While pendingOpen is set, nothing is opened and false is returned.
                if (presenter.pendingOpen != null) {
                    return false;
                }
                presenter.openOverflow();
                return true;
            default:
                // Action item views defer to the base class.
                return super.toggleOverflowMenu();
        }
    }
}
