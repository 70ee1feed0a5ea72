/*
 * Computes a pixel offset along one axis of a view from an anchor spec made of an optional anchor
 * view id, a fixed offset, a percent of the anchor's size and a padding flag. On the horizontal
 * axis of a right-to-left view the result is measured from the right edge. Otherwise it is
 * measured from the left or top edge. When the anchor is a descendant, its local coordinate is
 * mapped into the view's coordinates through one static rectangle that every call reuses.
 */
package unnamed;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

public abstract class AnchorLayoutHelper {
    public static final Rect TEMP_RECT = new Rect();

    /**
     * A percent of -1 turns off the proportional part. With usePadding, a percent of 0 or 100
     * moves the point inward by the padding on that edge. When the view anchors to itself, its
     * size is taken without the layout params' insets. Example, left-to-right: width 200, insets
     * 10 and 10, offset 5 and percent 50 give 5 + 180 * 50 / 100 = 95.
     */
    public static int computeOffset(View view, AnchorSpec anchor, int orientation) {
        AnchorLayoutParams layoutParams = (AnchorLayoutParams) view.getLayoutParams();
        int anchorId = anchor.viewId;
        // An id of 0 means the view anchors to itself. An id that findViewById does not find also
        // falls back to the view.
        View anchorView = anchorId == 0 ? view : view.findViewById(anchorId);
        if (anchorView == null) {
            anchorView = view;
        }
        int offset = anchor.offset;
        Rect tempRect = TEMP_RECT;
        if (orientation == 0) {
            // Layout direction 1 is right-to-left.
            if (view.getLayoutDirection() == 1) {
                // The value starts from the right edge, which is the anchor width (reduced by the
                // insets when anchoring to self), minus the offset, so the offset counts leftward.
                int right = (anchorView == view ? (anchorView.getWidth() - layoutParams.insetLeft) - layoutParams.insetRight : anchorView.getWidth()) - offset;
                // In right-to-left layout, percent 0 is the right edge, so the right padding is
                // taken off. Percent 100 is the left edge, so the left padding is added back.
                if (anchor.usePadding) {
                    if (anchor.percent == 0.0f) {
                        right -= anchorView.getPaddingRight();
                    } else if (anchor.percent == 100.0f) {
                        right += anchorView.getPaddingLeft();
                    }
                }
                // The percent also counts from the right. Example: a width of 180 and a percent of
                // 25 move the point 45 pixels left.
                if (anchor.percent != -1.0f) {
                    right -= (int) (((anchorView == view ? (anchorView.getWidth() - layoutParams.insetLeft) - layoutParams.insetRight : anchorView.getWidth()) * anchor.percent) / 100.0f);
                }
                // Only the right edge of the rectangle is set and read. The view must be a
                // ViewGroup that contains the anchor for the cast and the mapping to work.
                if (view != anchorView) {
                    tempRect.right = right;
                    ((ViewGroup) view).offsetDescendantRectToMyCoords(anchorView, tempRect);
                    return tempRect.right + layoutParams.insetRight;
                }
                return right;
            }
            if (anchor.usePadding) {
                if (anchor.percent == 0.0f) {
                    offset += anchorView.getPaddingLeft();
                } else if (anchor.percent == 100.0f) {
                    offset -= anchorView.getPaddingRight();
                }
            }
            if (anchor.percent != -1.0f) {
                offset += (int) (((anchorView == view ? (anchorView.getWidth() - layoutParams.insetLeft) - layoutParams.insetRight : anchorView.getWidth()) * anchor.percent) / 100.0f);
            }
            if (view != anchorView) {
                tempRect.left = offset;
                ((ViewGroup) view).offsetDescendantRectToMyCoords(anchorView, tempRect);
                return tempRect.left - layoutParams.insetLeft;
            }
            return offset;
        }

        // Any orientation other than 0 is treated as vertical and follows the left-to-right rules,
        // using top and bottom padding and height.
        if (anchor.usePadding) {
            if (anchor.percent == 0.0f) {
                offset += anchorView.getPaddingTop();
            } else if (anchor.percent == 100.0f) {
                offset -= anchorView.getPaddingBottom();
            }
        }
        if (anchor.percent != -1.0f) {
            offset += (int) (((anchorView == view ? (anchorView.getHeight() - layoutParams.insetTop) - layoutParams.insetBottom : anchorView.getHeight()) * anchor.percent) / 100.0f);
        }
        if (view != anchorView) {
            tempRect.top = offset;
            ((ViewGroup) view).offsetDescendantRectToMyCoords(anchorView, tempRect);
            return tempRect.top - layoutParams.insetTop;
        }
        return offset;
    }
}
