/*
 * Single layout-change listener whose mode decides how the untyped target is cast and updated.
 * Mode 0 refreshes a CarouselLayoutManager on any bounds change. Mode 1 repositions a
 * ControlPanelView's popup when the view is resized. Every other mode decides whether an
 * OverflowController collapses. Follow-up work is posted to the view, so it runs in a later
 * message rather than inside this callback.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.google.android.material.carousel.CarouselLayoutManager;

public final class LayoutChangeDispatcher implements View.OnLayoutChangeListener {

    public final int mode;

    /**
     * Cast according to mode when the listener fires; a target of the wrong type throws
     * ClassCastException at that point.
     */
    public final Object target;

    public LayoutChangeDispatcher(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        switch (mode) {
            case 0: {
                CarouselLayoutManager layoutManager = (CarouselLayoutManager) this.target;
                // A pure move with an unchanged size also counts as a change here.
                if (left != oldLeft || top != oldTop || right != oldRight || bottom != oldBottom) {
                    view.post(new CarouselKeylineRefreshTask(layoutManager));
                }
                return;
            }
            case 1: {
                ControlPanelView controlView = (ControlPanelView) this.target;
                int width = right - left;
                int height = bottom - top;
                int oldWidth = oldRight - oldLeft;
                int oldHeight = oldBottom - oldTop;
                // Unlike mode 0, only a size change matters; moving the view without resizing it
                // leaves the popup as it is.
                if (width != oldWidth || height != oldHeight) {
                    PopupWindow popupWindow = controlView.popupWindow;
                    if (popupWindow.isShowing()) {
                        controlView.refreshLayout();
                        // The popup is right-aligned with the control view and raised by its own
                        // height, with offset as a margin: a width of 1000, popup 300 and offset
                        // 16 give x 684. Passing -1 keeps the popup's current width and height.
                        int x = controlView.getWidth() - popupWindow.getWidth();
                        int offset = controlView.offset;
                        popupWindow.update(view, x - offset, -popupWindow.getHeight() - offset, -1, -1);
                    }
                }
                return;
            }
            default: {
                OverflowController controller = (OverflowController) this.target;
                View anchor = controller.anchor;
                // Room inside the anchor's padding that the overflow content must fit into.
                int availableWidth = anchor.getWidth() - anchor.getPaddingLeft() - anchor.getPaddingRight();
                int availableHeight = anchor.getHeight() - anchor.getPaddingBottom() - anchor.getPaddingTop();
                View leftView = controller.leftView;
                int leftWidth = OverflowController.measureWidth(leftView);
                int leftHorizontalPadding;
                if (leftView != null) {
                    leftHorizontalPadding = leftView.getPaddingLeft() + leftView.getPaddingRight();
                } else {
                    leftHorizontalPadding = 0;
                }
                // The left view's width and height are both taken without its own padding, and a
                // null view counts as 0.
                int leftContentWidth = leftWidth - leftHorizontalPadding;

                int leftHeight;
                if (leftView == null) {
                    leftHeight = 0;
                } else {
                    leftHeight = leftView.getHeight();
                    ViewGroup.LayoutParams layoutParams = leftView.getLayoutParams();
                    if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
                        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) layoutParams;
                        // Margins are added only when the layout params carry them.
                        leftHeight += params.topMargin + params.bottomMargin;
                    }
                }

                int leftVerticalPadding;
                if (leftView != null) {
                    leftVerticalPadding = leftView.getPaddingTop() + leftView.getPaddingBottom();
                } else {
                    leftVerticalPadding = 0;
                }
                int leftContentHeight = leftHeight - leftVerticalPadding;

                int startWidth = OverflowController.measureWidth(controller.startView);
                // The needed width is the larger of the left content and the start and end views
                // side by side: left 200, end 150 and start 120 give 270.
                int minWidth = Math.max(leftContentWidth, OverflowController.measureWidth(controller.endView) + startWidth);

                View centerView = controller.centerView;
                int centerHeight;
                if (centerView == null) {
                    centerHeight = 0;
                } else {
                    centerHeight = centerView.getHeight();
                    ViewGroup.LayoutParams layoutParams = centerView.getLayoutParams();
                    if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
                        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) layoutParams;
                        centerHeight += params.topMargin + params.bottomMargin;
                    }
                }

                // Collapse when the content no longer fits in the available space
                boolean collapsed;
                // Both tests are strict, so content that exactly fills the space collapses; with
                // centerHeight 40 and left content 100, the available height must exceed 180.
                if (availableWidth > minWidth && availableHeight > centerHeight * 2 + leftContentHeight) {
                    collapsed = false;
                } else {
                    collapsed = true;
                }

                // The flag and task 1 change only when the state flips, so repeated layouts with
                // the same outcome post nothing.
                if (controller.collapsed != collapsed) {
                    controller.collapsed = collapsed;
                    view.post(new ControllerTask(controller, 1));
                }

                // Task 2 is posted on every width change while expanded, judged on the flag as
                // just updated.
                boolean widthChanged = right - left != oldRight - oldLeft;
                if (!controller.collapsed && widthChanged) {
                    view.post(new ControllerTask(controller, 2));
                }
                return;
            }
        }
    }
}
