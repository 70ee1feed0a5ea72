/*
 * Smooth scroller for a RecyclerView whose overrides each check type and otherwise fall back to
 * LinearSmoothScroller's defaults. The delegate is cast per type to a CarouselLayoutManager, a
 * LinearLayoutManagerWithSmoothScroller, a PagerSnapHelper or a SnapHelper, so type and delegate
 * must be passed as a matching pair.
 */
package unnamed;

import android.content.Context;
import android.graphics.PointF;
import android.util.DisplayMetrics;
import android.view.View;

import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;

import com.google.android.material.carousel.CarouselLayoutManager;
import com.bellezo.app.customview.LinearLayoutManagerWithSmoothScroller;

// type picks the behaviour: 0 carousel, 1 snap to start, 2 page snapping, 3 snap helper
public final class SwitchingSmoothScroller extends LinearSmoothScroller {
    /**
     * Cast only inside the overrides, so a mismatched delegate fails only when the first hook for
     * that type runs.
     */
    public final Object delegate;
    public final int type;

    public SwitchingSmoothScroller(Object delegate, Context context, int type) {
        super(context);
        this.type = type;
        this.delegate = delegate;
    }

    @Override
    public int calculateDxToMakeVisible(View view, int i) {
        switch (this.type) {
            // Type 0 reports no offset on either axis, so no settle movement is applied when the
            // target view appears.
            case 0:
                ((CarouselLayoutManager) this.delegate).getClass();
                return 0;
            default:
                return super.calculateDxToMakeVisible(view, i);
        }
    }

    @Override
    public int calculateDyToMakeVisible(View view, int i) {
        switch (this.type) {
            case 0:
                ((CarouselLayoutManager) this.delegate).getClass();
                return 0;
            default:
                return super.calculateDyToMakeVisible(view, i);
        }
    }

    @Override
    public float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
        switch (this.type) {
            case 2:
                // 100 ms per inch instead of the library's default 25, so scrolling is four times
                // slower; at 400 dpi this is 0.25 ms per pixel.
                return 100.0f / displayMetrics.densityDpi;
            case 3:
                return 100.0f / displayMetrics.densityDpi;
            default:
                return super.calculateSpeedPerPixel(displayMetrics);
        }
    }

    @Override
    public int calculateTimeForScrolling(int i) {
        switch (this.type) {
            case 2:
                // Caps each step at 100 ms: 1000 px at 0.25 ms per pixel would take 250 ms and is
                // cut to 100. calculateTimeForDeceleration builds on this value, so the cap also
                // bounds the settle time in onTargetFound.
                return Math.min(100, super.calculateTimeForScrolling(i));
            default:
                return super.calculateTimeForScrolling(i);
        }
    }

    @Override
    public PointF computeScrollVectorForPosition(int i) {
        switch (this.type) {
            case 0:
                ((CarouselLayoutManager) this.delegate).getClass();
                // A null vector makes LinearSmoothScroller jump straight to the target position
                // instead of scrolling toward it.
                return null;
            case 1:
                return ((LinearLayoutManagerWithSmoothScroller) this.delegate).computeScrollVectorForPosition(i);
            default:
                return super.computeScrollVectorForPosition(i);
        }
    }

    @Override
    public int getVerticalSnapPreference() {
        switch (this.type) {
            case 1:
                // -1 is SNAP_TO_START, which aligns the target's top with the list's top.
                return -1;
            default:
                return super.getVerticalSnapPreference();
        }
    }

    @Override
    public void onTargetFound(View view, RecyclerView.State state, RecyclerView.SmoothScroller.Action action) {
        switch (this.type) {
            case 2:
                PagerSnapHelper pageSnapHelper = (PagerSnapHelper) this.delegate;
                // Distance left to the snap position on x and y; the time uses the larger
                // magnitude, so (0, -300) is timed as 300 pixels.
                int[] distance = pageSnapHelper.calculateDistanceToFinalSnap(getLayoutManager(), view);
                int i = distance[0];
                int i2 = distance[1];
                int time = calculateTimeForDeceleration(Math.max(Math.abs(i), Math.abs(i2)));
                // A zero time means the view already sits at the snap position, and the action is
                // left unchanged.
                if (time > 0) {
                    action.update(i, i2, time, this.mDecelerateInterpolator);
                    return;
                }
                return;
            case 3:
                SnapHelper snapHelper = (SnapHelper) this.delegate;
                RecyclerView.LayoutManager layoutManager = getLayoutManager();
                // If the scroller is not attached to a layout manager, no correction is made.
                if (layoutManager != null) {
                    int[] calculateDistanceToFinalSnap = snapHelper.calculateDistanceToFinalSnap(layoutManager, view);
                    int i3 = calculateDistanceToFinalSnap[0];
                    int i4 = calculateDistanceToFinalSnap[1];
                    int time2 = calculateTimeForDeceleration(Math.max(Math.abs(i3), Math.abs(i4)));
                    if (time2 > 0) {
                        action.update(i3, i4, time2, this.mDecelerateInterpolator);
                        return;
                    }
                    return;
                }
                return;
            default:
                super.onTargetFound(view, state, action);
                return;
        }
    }
}
