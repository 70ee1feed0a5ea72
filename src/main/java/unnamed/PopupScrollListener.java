/*
 * Scroll listener for a list in a popup: when the user starts dragging the list, it cancels the
 * holder's queued dropDownRunnable and runs it at once, unless the popup uses input-method mode 2
 * or has no content view. onScroll does nothing.
 */
package unnamed;

import android.os.Handler;
import android.widget.AbsListView;

public final class PopupScrollListener implements AbsListView.OnScrollListener {
    public final PopupWindowHolder popup;

    public PopupScrollListener(PopupWindowHolder popup) {
        this.popup = popup;
    }

    @Override
    public final void onScroll(AbsListView absListView, int i, int i2, int i3) {
    }

    @Override
    public final void onScrollStateChanged(AbsListView absListView, int i) {
        Handler handler;
        PopupRunnable dropDownListRunnable;
        // 1: SCROLL_STATE_TOUCH_SCROLL
        if (i == 1) {
            PopupWindowHolder popup = this.popup;
            // 2: PopupWindow.INPUT_METHOD_NOT_NEEDED
            if (popup.popupWindow.getInputMethodMode() != 2 && popup.popupWindow.getContentView() != null) {
                handler = popup.handler;
                dropDownListRunnable = popup.dropDownRunnable;
                // Removing it first keeps the queued copy from running a second time.
                handler.removeCallbacks(dropDownListRunnable);
                dropDownListRunnable.run();
            }
        }
    }
}
