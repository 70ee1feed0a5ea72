/*
 * Smooth-scrolls a RecyclerView toward a target adapter position and then snaps that item's view
 * into the padded area. onSnapStep runs on each animation step: while the target view is missing
 * it keeps the scroll going in legs of 10000 pixels along the unit direction vector from the
 * layout manager, and once targetView holds a view laid out at that position it computes the
 * remaining offset with computeSnapDistance, runs a decelerating action and stops. action,
 * totalDx/totalDy, targetVector and the running and pendingSnap flags carry state between steps;
 * stopSnapping resets them and drops the RecyclerView and layout manager references.
 */
package unnamed;

import android.content.Context;
import android.graphics.PointF;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;

import androidx.recyclerview.widget.RecyclerView;

public class SnapScroller {
    public final ScrollAction action;
    public final LinearInterpolator linearInterpolator;
    public final DecelerateInterpolator decelerateInterpolator;
    public boolean pendingSnap;
    /**
     * NO_POSITION (-1) means no target; onSnapStep stops as soon as it sees it.
     */
    public int targetPosition = RecyclerView.NO_POSITION;

    public View targetView;
    public RecyclerView recyclerView;
    public androidx.recyclerview.widget.RecyclerView.LayoutManager layoutManager;

    public boolean running;
    public PointF targetVector;
    public final DisplayMetrics displayMetrics;
    /**
     * Cached milliseconds per pixel, computed on first use while speedCalculated is false.
     */
    public float millisPerPixel;
    public boolean speedCalculated = false;

    /**
     * Pixels still to scroll in the current leg; each step subtracts what was scrolled and clamps
     * to 0 once the sign would flip.
     */
    public int totalDx=0,totalDy=0;

    public SnapScroller(Context context) {
        ScrollAction scrollAction = new ScrollAction();
        // A jumpToPosition below 0 means no jump is requested; onSnapStep tests jumpToPosition >=
        // 0.
        scrollAction.jumpToPosition = RecyclerView.NO_POSITION;
        scrollAction.changed = false;
        scrollAction.dx = 0;
        scrollAction.dy = 0;
        scrollAction.duration = RecyclerView.UNDEFINED_DURATION;
        scrollAction.interpolator = null;
        this.action = scrollAction;
        this.linearInterpolator = new LinearInterpolator();
        this.decelerateInterpolator = new DecelerateInterpolator();
        this.displayMetrics = context.getResources().getDisplayMetrics();
    }

    /**
     * Returns how far the view must move to fit inside boxStart..boxEnd. SNAP_TO_CENTER does not
     * centre: it aligns the start if the view begins before the box, else the end if it overruns,
     * else 0. E.g. in box 0..1080, view -50..100 gives 50, view 900..1200 gives -120, view
     * 120..300 gives 0; any other preference throws.
     */
    public static int computeSnapDistance(int viewStart,int viewEnd,int boxStart, int boxEnd,int snapPreference){
        int snapDistance;

        switch (snapPreference) {

            case SNAP_TO_START:
                snapDistance = boxStart - viewStart;
                break;

            case SNAP_TO_END:
                snapDistance = boxEnd - viewEnd;
                break;

            case SNAP_TO_CENTER:
                snapDistance = boxStart - viewStart;
                if (snapDistance > 0) break;

                snapDistance = boxEnd - viewEnd;
                if (snapDistance < 0) break;
                snapDistance = 0;
                break;

            default:
                throw new IllegalArgumentException("snap preference should"
                        + " be one of the constants defined in SmoothScroller, starting "
                        + "with SNAP_");
        }

        return snapDistance;
    }

    /**
     * Uses the view's decorated bounds widened by its margins against the area between the
     * paddings; returns 0 without a layout manager or when it cannot scroll horizontally. size is
     * passed as the snap preference, so it must be -1, 0 or 1.
     */
    public int calculateDxToSnap(View view,int size){
        int dx = 0;
        final androidx.recyclerview.widget.RecyclerView.LayoutManager layoutManager = this.layoutManager;
        if (layoutManager != null && layoutManager.canScrollHorizontally()) {
            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) view.getLayoutParams();
            dx = computeSnapDistance(layoutManager.getDecoratedLeft(view)-params.leftMargin,
                    layoutManager.getDecoratedRight(view)+params.rightMargin,
                    layoutManager.getPaddingLeft(),
                    layoutManager.getWidth()-layoutManager.getPaddingRight(),
                    size);
        }
        return dx;
    }

    /**
     * Vertical counterpart of calculateDxToSnap, with the same rule for size.
     */
    public int calculateDyToSnap(View view,int size){
        int dy = 0;
        final androidx.recyclerview.widget.RecyclerView.LayoutManager layoutManager = this.layoutManager;
        if (layoutManager != null && layoutManager.canScrollVertically()) {
            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) view.getLayoutParams();
            dy = computeSnapDistance(layoutManager.getDecoratedTop(view)-params.topMargin,
                    layoutManager.getDecoratedBottom(view)+ params.bottomMargin,
                    layoutManager.getPaddingTop(),
                    layoutManager.getHeight() -layoutManager.getPaddingBottom(),
                    size);
        }
        return dy;
    }

    public float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
        // densityDpi is pixels per inch, so this is 25 ms per inch of screen; at 160 dpi it is
        // 0.15625 ms per pixel.
        return 25f / displayMetrics.densityDpi;
    }

    // Stretches the linear scroll time to cover the decelerating final part
    public final int calculateTimeForDistance(int distance) {
        // E.g. 100 px at 160 dpi: 100 × 0.15625 = 15.625, ceil 16; 16 / 0.3356 ≈ 47.7, ceil 48 ms.
        return (int) Math.ceil(calculateTimeForDx(distance) / 0.3356);
    }

    public int calculateTimeForDx(int dx){
        // The sign is dropped, so the time depends only on distance.
        dx = Math.abs(dx);
        if (!speedCalculated){
            millisPerPixel = calculateSpeedPerPixel(displayMetrics);
            speedCalculated = true;
        }
        return (int) Math.ceil(dx * millisPerPixel);
    }

    // Direction towards the target position, if the layout manager can provide one
    public PointF computeScrollVectorForPosition(int targetPosition){
        androidx.recyclerview.widget.RecyclerView.LayoutManager layoutManager = this.layoutManager;
        // Returns null when the layout manager does not implement ScrollVectorProvider; callers
        // treat null as having no direction.
        if (layoutManager instanceof RecyclerView.SmoothScroller.ScrollVectorProvider) {
            return ((RecyclerView.SmoothScroller.ScrollVectorProvider) layoutManager).computeScrollVectorForPosition(targetPosition);
        }
        return null;
    }

    public int getVerticalDirection(){
        // The sign of the vector's y component serves as the vertical snap preference: y > 0 gives
        // 1 (SNAP_TO_END), y < 0 gives -1 (SNAP_TO_START), and no vector gives 0.
        PointF pointF = this.targetVector;
        if (pointF != null){
            float yVel = pointF.y;
            if (yVel != 0)
                return yVel > 0 ? 1 : -1;
        }
        return 0;
    }

    public static final int SNAP_TO_START = -1;
    public static final int SNAP_TO_END = 1;
    public static final int SNAP_TO_CENTER = 0;

    // Called on each animation step with the distance that was just scrolled
    public final void onSnapStep(int dx,int dy){
        RecyclerView recyclerView = SnapScroller.this.recyclerView;
        int targetPos = this.targetPosition;
        // A missing target or RecyclerView ends the snap before any other work.
        final boolean updateResultFromUserScroll = targetPos == RecyclerView.NO_POSITION || recyclerView == null;
        if (updateResultFromUserScroll) stopSnapping();
        // A jump was requested on the previous step and the target view has not appeared yet; g0
        // receives the sign of each vector component, each -1, 0 or 1.
        if (pendingSnap && targetView == null && this.layoutManager != null) {
            final PointF scrollVector = computeScrollVectorForPosition(this.targetPosition);
            if (scrollVector != null && (scrollVector.x != 0 || scrollVector.y != 0)) {
                int x = (int) (Math.signum(scrollVector.x));
                int signum = (int) (Math.signum(scrollVector.y));
               recyclerView.g0(x, signum, null);
            }
        }
        // Cleared every time, so a pending jump is handled on one step only.
        pendingSnap = false;
        if (targetView != null) {
            androidx.recyclerview.widget.RecyclerView.ViewHolder holder = recyclerView.getChildViewHolder(targetView);
            // The view is used only while it still sits at the target position; otherwise it is
            // dropped and the search goes on.
            if ((holder != null ? holder.getLayoutPosition() : RecyclerView.NO_POSITION) == this.targetPosition){
                updateSnapAction(targetView, action);
                action.runIfNeeded(recyclerView);
                stopSnapping();
            }
            else
                targetView = null;
        }

        if (running){
            int childCount = this.recyclerView.G.x();
            RecyclerState state = recyclerView.B0;
            if (childCount == 0)
                stopSnapping();
            else{
                // E.g. totalDx 300 and dx 120 leave 180; totalDx 100 and dx 150 give -50, whose
                // product with 100 is negative, so it becomes 0.
                int differenceX = totalDx - dx;
                totalDx = totalDx * differenceX > 0 ? differenceX : 0;
                differenceX = totalDy - dy;
                totalDy = totalDy * differenceX > 0 ? differenceX : 0;
                // Leg finished: without a direction vector the scroller asks for a jump to the
                // position and stops; otherwise it normalises the vector and starts a new
                // 10000-pixel leg.
                if (totalDx == 0 && totalDy == 0){
                    final PointF scrollVector = computeScrollVectorForPosition(targetPosition);
                    if (scrollVector == null || (scrollVector.x == 0 && scrollVector.y == 0)){
                        action.jumpToPosition = targetPosition;
                        stopSnapping();
                    }
                    else {
                        final float squaredDist = scrollVector.x * scrollVector.x + scrollVector.y * scrollVector.y;
                        final float distance = (float) Math.sqrt(squaredDist);
                        // E.g. vector (0, 2) has length 2 and becomes (0, 1), giving totalDy
                        // 10000.
                        scrollVector.x = scrollVector.x / distance;
                        scrollVector.y = scrollVector.y / distance;
                        this.targetVector = scrollVector;
                        totalDx = (int) (scrollVector.x * 10000);
                        totalDy = (int) (scrollVector.y * 10000);
                        final int time = calculateTimeForDx(10000);
                        // The action scrolls 1.2 times the leg in 1.2 times its time at constant
                        // speed, e.g. dy 12000 for totalDy 10000.
                        action.update((int) (totalDx * 1.2f), (int) (totalDy * 1.2f), (int) (time * 1.2f),linearInterpolator);
                    }
                }

            }
            // Read before runIfNeeded so the check reflects the jump requested in this step; if
            // still running afterwards, pendingSnap makes the next step resume toward the target.
            boolean hasJumpTarget = action.jumpToPosition >= 0;
            action.runIfNeeded(recyclerView);
            if (hasJumpTarget && running) {
                pendingSnap = true;
                recyclerView.y0.b();
            }

        }
    }

    public void resetScrollState(){
        totalDy = 0;
        totalDx = 0;
        targetVector = null;
    }

    public void updateSnapAction(View view,ScrollAction action){
        int dx,dy,dxSign = 0,distance,time;

        PointF pointF = this.targetVector;

        // The sign of the vector's x component becomes the horizontal snap preference, matching
        // SNAP_TO_START and SNAP_TO_END; with no vector it stays 0.
        if (pointF != null && pointF.x!=0)
            dxSign = pointF.x > 0 ? 1 : -1;

        dx = calculateDxToSnap(view,dxSign);
        dy = calculateDyToSnap(view,getVerticalDirection());

        // Straight-line length, e.g. dx 30 and dy 40 give 50.
        distance = (int) Math.sqrt((double) (dx * dx + dy * dy));

        time = calculateTimeForDistance(distance);

        // Negated because dx is how far the view must move, while scrolling content by a positive
        // amount moves views toward the start; e.g. a view starting 50 px before the box gives dx
        // 50 and a scroll of -50. A time of 0 leaves the action unchanged.
        if (time > 0)
            action.update(-dx,-dy,time,decelerateInterpolator);
    }

    public final void stopSnapping() {
        // Returns at once when not running, so a second call does nothing.
        if (!running)   return;
        running = false;
        resetScrollState();
        recyclerView.B0.targetPosition = RecyclerView.NO_POSITION;
        this.targetView = null;
        this.targetPosition = RecyclerView.NO_POSITION;
        this.pendingSnap = false;
        androidx.recyclerview.widget.RecyclerView.LayoutManager layoutManager = this.layoutManager;
        // e is cleared only while it refers to this scroller, leaving any other value in place.
        if (layoutManager.e == this) {
            layoutManager.e = null;
        }
        // layoutManager must be set whenever running is true, since it is read above before being
        // dropped.
        this.layoutManager = null;
        recyclerView = null;
    }

}
