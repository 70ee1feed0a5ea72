/*
 * When the popup is dismissed, removes layoutListener from the global layout listeners of the
 * helper's anchor view, so it no longer fires after the popup is gone.
 */
package unnamed;

import android.view.ViewTreeObserver;
import android.widget.PopupWindow;

public final class PopupDismissListener implements PopupWindow.OnDismissListener {
    public final DropDownHelper owner;

    public final AppCompatPopupLayoutListener layoutListener;


    public PopupDismissListener(final DropDownHelper helper, final AppCompatPopupLayoutListener semissListener) {
        owner = helper;
        layoutListener = semissListener;
    }

    @Override
    public void onDismiss() {
        final ViewTreeObserver observer = owner.anchorView.getViewTreeObserver();
        if (observer != null) {
            observer.removeGlobalOnLayoutListener(layoutListener);
        }
    }

}
