/*
 * A single Property subclass whose kind code picks the target type, value type and behaviour in
 * both get and set. Kinds 0 to 4 move view bounds from PointF values and are write-only, since get
 * returns null for them. Kinds 5 to 7 drive paging-indicator state, 8 a stream position, 9 a
 * switch thumb and 10 transition alpha. Any other code handles the view's clip bounds.
 */
package unnamed;

import android.graphics.PointF;
import android.graphics.Rect;
import android.util.Property;
import android.view.View;

import androidx.appcompat.widget.SwitchCompat;
import androidx.leanback.widget.PagingIndicator;

public final class ViewPropertyAdapter extends Property {
    /**
     * Must match the objects passed in; a mismatch shows up as a ClassCastException in get or set.
     */
    public final int kind;

    @Override
    public final Object get(Object target) {
        switch (this.kind) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
                return null;
            case 9:
                return Float.valueOf(((SwitchCompat) target).mThumbPosition);
            case 5:
                return Float.valueOf(((PagingState) target).position);
            case 6:
                return Float.valueOf(((PagingState) target).endPosition);
            case 10:
                return Float.valueOf(ViewUtils.IMPL.getTransitionAlpha((View) target));
            case 7:
                return Float.valueOf(((PagingState) target).scale);
            case 8:
                return ((StreamPlayer) target).getStreamPosition();
            default:
                return ((View) target).getClipBounds();
        }
    }

    @Override
    public final void set(Object target, Object value) {
        switch (this.kind) {
            case 8:
                ((StreamPlayer) target).setStreamPosition((Integer) value);
                return;
            // Kinds 0 and 1 split one bounds change into a top-left and a bottom-right half. Kind
            // 0 increments setCount, kind 1 increments requiredSets, and the bounds are applied
            // when the two counts meet. Example: kind 1 first gives required 1 and set 0, so
            // nothing is applied; kind 0 then gives set 1, which matches, so the view is laid out
            // once and both counters reset.
            case 0:
                float topLeftX = ((PointF) value).x;
                float topLeftY = ((PointF) value).y;
                PointHolder pointHolder = (PointHolder) target;
                pointHolder.left = Math.round(topLeftX);
                pointHolder.top = Math.round(topLeftY);
                pointHolder.setCount++;
                if (pointHolder.setCount == pointHolder.requiredSets) {
                    View view = pointHolder.view;
                    int left = pointHolder.left;
                    int right = pointHolder.right;
                    int bottom = pointHolder.bottom;
                    ViewUtils.setLeftTopRightBottom(view, left, pointHolder.top, right, bottom);
                    pointHolder.setCount = 0;
                    pointHolder.requiredSets = 0;
                    return;
                }
                return;
            // Uses the same meeting test as kind 0, so whichever half arrives second applies the
            // full bounds.
            case 1:
                float bottomRightX = ((PointF) value).x;
                float bottomRightY = ((PointF) value).y;
                PointHolder pointHolder2 = (PointHolder) target;
                pointHolder2.right = Math.round(bottomRightX);
                pointHolder2.bottom = Math.round(bottomRightY);
                pointHolder2.requiredSets++;
                if (pointHolder2.setCount == pointHolder2.requiredSets) {
                    View view2 = pointHolder2.view;
                    int holderLeft = pointHolder2.left;
                    int holderTop = pointHolder2.top;
                    int holderRight = pointHolder2.right;
                    ViewUtils.setLeftTopRightBottom(view2, holderLeft, holderTop, holderRight, pointHolder2.bottom);
                    pointHolder2.setCount = 0;
                    pointHolder2.requiredSets = 0;
                    return;
                }
                return;
            // Keeps left and top and moves the bottom-right corner, so the size changes.
            case 2:
                View view3 = (View) target;
                float endX = ((PointF) value).x;
                ViewUtils.setLeftTopRightBottom(view3, view3.getLeft(), view3.getTop(), Math.round(endX), Math.round(((PointF) value).y));
                return;
            // Moves the view while keeping its size: a 100 by 50 view set to (10, 20) gets bounds
            // 10, 20, 110, 70.
            case 4:
                View view4 = (View) target;
                int newLeft = Math.round(((PointF) value).x);
                int newTop = Math.round(((PointF) value).y);
                ViewUtils.setLeftTopRightBottom(view4, newLeft, newTop, newLeft + view4.getWidth(), newTop + view4.getHeight());
                return;
            // Moves only the top-left corner and keeps right and bottom, so the size changes.
            case 3:
                View view5 = (View) target;
                ViewUtils.setLeftTopRightBottom(view5, Math.round(((PointF) value).x), Math.round(((PointF) value).y), view5.getRight(), view5.getBottom());
                return;
            // The state is recomputed from the new position before the indicator redraws.
            case 5:
                float newPosition = ((Float) value).floatValue();
                PagingState pagingState = (PagingState) target;
                pagingState.position = newPosition;
                pagingState.updateState();
                pagingState.pagingIndicator.invalidate();
                return;
            // Example: an end of 20 with arrow ratio 0.5 gives half 10 and dot offset 5.
            case 6:
                float newEndPosition = ((Float) value).floatValue();
                PagingState pagingState2 = (PagingState) target;
                pagingState2.endPosition = newEndPosition;
                pagingState2.halfEndPosition = newEndPosition / 2.0f;
                PagingIndicator pagingIndicator = pagingState2.pagingIndicator;
                pagingState2.dotOffset = pagingState2.halfEndPosition * pagingIndicator.mArrowToBgRatio;
                pagingIndicator.invalidate();
                return;
            // Stores the value multiplied by both factors, so get returns the product: 2 with
            // factors 1.5 and 1 reads back as 3.
            case 7:
                float newScale = ((Float) value).floatValue();
                PagingState pagingState3 = (PagingState) target;
                pagingState3.scale = newScale * pagingState3.widthFactor * pagingState3.heightFactor;
                pagingState3.pagingIndicator.invalidate();
                return;
            case 9:
                ((SwitchCompat) target).setThumbPosition(((Float) value).floatValue());
                return;
            case 10:
                ViewUtils.IMPL.setTransitionAlpha((View) target, ((Float) value).floatValue());
                return;
            // Every kind without its own case lands here and expects a View target and a Rect
            // value.
            default:
                View view6 = (View) target;
                Rect rect = (Rect) value;
                view6.setClipBounds(rect);
                return;
        }
    }

    
    /**
     * Passes type and name to Property in that order; kind stays fixed for the instance.
     */
    public ViewPropertyAdapter(String name, int kind, Class type) {
        super(type, name);
        this.kind = kind;
    }
}
