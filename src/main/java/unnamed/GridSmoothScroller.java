/*
 * A smooth scroller tied to a leanback GridLayoutManager. It scales scroll speed by the manager
 * and sets a minimum deceleration time. onTargetFound turns the manager's alignment offsets into a
 * scroll action. onStop selects the target itself unless targetReached is set, then clears the
 * manager's F and G fields if they still hold this scroller.
 */
package unnamed;

import android.util.DisplayMetrics;
import android.view.View;

import androidx.leanback.widget.GridLayoutManager;

public abstract class GridSmoothScroller extends BaseSmoothScroller {
    public boolean targetReached;
    public final GridLayoutManager layoutManager;

    public GridSmoothScroller(GridLayoutManager gridLayoutManager) {
        super(gridLayoutManager.r.getContext());
        this.layoutManager = gridLayoutManager;
    }

    @Override
    public final float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
        // Speed is time per pixel, so a p of 2 makes each pixel take twice as long.
        return super.calculateSpeedPerPixel(displayMetrics) * this.layoutManager.p;
    }

    public void selectTargetPosition() {
        int position = this.targetPosition;
        View targetView = recyclerView.layoutManager.findViewByPosition(position);
        GridLayoutManager gridLayoutManager = this.layoutManager;
        // When the target view is not laid out, a non-negative position is passed to r1 with
        // false, and a negative one does nothing.
        if (targetView == null) {
            int target = this.targetPosition;
            if (target >= 0) {
                gridLayoutManager.r1(target, false);
                return;
            }
            return;
        }
        int current = gridLayoutManager.E;
        int target = this.targetPosition;
        if (current != target) {
            gridLayoutManager.E = target;
        }
        if (gridLayoutManager.R()) {
            // Bit 32 of C is set only around requestFocus, and -33 clears exactly that bit
            // afterwards.
            gridLayoutManager.C |= 32;
            targetView.requestFocus();
            gridLayoutManager.C &= -33;
        }
        gridLayoutManager.S0();
        gridLayoutManager.T0();
    }

    @Override
    public final int calculateTimeForDeceleration(int i) {
        int calculateTimeForDeceleration = super.calculateTimeForDeceleration(i);
        GridLayoutManager gridLayoutManager = this.layoutManager;
        AlignmentAxis axis = (AlignmentAxis) gridLayoutManager.X.d;
        int axisSize = axis.size;
        // enforce a minimum duration proportional to the axis size
        if (axisSize > 0) {
            // For an axis size of 600 and i = 100, f = 30/600*100 = 5, so a shorter base time is
            // raised to 5; a size of 0 skips this floor.
            float f = (30.0f / axisSize) * i;
            if (calculateTimeForDeceleration < f) {
                return (int) f;
            }
        }
        return calculateTimeForDeceleration;
    }

    @Override
    public final void onStop() {
        super.onStop();
        if (!this.targetReached) {
            selectTargetPosition();
        }
        GridLayoutManager gridLayoutManager = this.layoutManager;
        // Each field is cleared only while it still holds this scroller, so a different scroller
        // stored there stays.
        if (gridLayoutManager.F == this) {
            gridLayoutManager.F = null;
        }
        if (gridLayoutManager.G == this) {
            gridLayoutManager.G = null;
        }
    }

    @Override
    public final void onTargetFound(View view, ScrollAction action) {
        int[] offsets = GridLayoutManager.g0;
        GridLayoutManager gridLayoutManager = this.layoutManager;
        // When b1 returns false, the action is left unchanged.
        if (gridLayoutManager.b1(view, null, offsets)) {
            int dx;
            int dy;
            // When s is 0 the offsets are used as x then y; otherwise the pair is swapped.
            if (gridLayoutManager.s == 0) {
                dx = offsets[0];
                dy = offsets[1];
            } else {
                dx = offsets[1];
                dy = offsets[0];
            }
            // The duration uses the straight-line distance: offsets of 30 and 40 give 50 pixels.
            action.update(dx, dy, calculateTimeForDistance((int) Math.sqrt(dy * dy + dx * dx)), this.interpolator);
        }
    }
}
