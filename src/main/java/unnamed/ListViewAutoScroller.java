/*
 * Drives edge auto-scrolling for a ScrollableListView. On each down or move event, onTouch turns
 * the touch position into a signed speed per axis through computeTargetVelocity and
 * computeEdgeValue, and stores it in the shared ScrollState. If no scroll is running and
 * canScrollFurther finds room in that vertical direction, it runs or posts a reused
 * ListAutoScrollTask. Nothing happens until mEnabled is set, and up or cancel events go to
 * updateScrollState.
 */
package unnamed;

import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AnimationUtils;
import android.widget.ListView;

public final class ListViewAutoScroller implements View.OnTouchListener {

    public final int mEdgeType;
    public final ListView mTarget;
    public boolean mScrolling;

    public boolean mEnabled;

    /**
     * In this and the other two-slot arrays, index 0 is the x axis and 1 is the y axis. Each slot
     * here is the edge zone's size as a fraction of the touched view's size.
     */
    public final float[] mRelativeEdges;

    public final float[] mMaxVelocity;
    public final float[] mMinVelocity;

    public final float[] mMaxEdges;

    public final float[] mRelativeVelocity;

    public final AccelerateInterpolator mInterpolator;

    public boolean mAnimating;
    public boolean mStarted;
    public boolean mDown;

    public ListAutoScrollTask mDelayedStart;
    public final int mActivationDelay;

    public final static int TAP_TIMEOUT;

    public final ScrollState mScrollState;

    public final ScrollableListView mList;

    static {

        TAP_TIMEOUT = ViewConfiguration.getTapTimeout();
    }

    public ListViewAutoScroller(ScrollableListView view) {

        mScrollState = new ScrollState();
        mScrollState.startTime = Long.MIN_VALUE;
        mScrollState.lastUpdateTime = -1L;
        mScrollState.deltaTime = 0L;

        mInterpolator = new AccelerateInterpolator();

        mRelativeEdges = new float[] { 0.0f, 0.0f };
        mMaxEdges = new float[] { Float.MAX_VALUE, Float.MAX_VALUE };

        mRelativeVelocity = new float[] { 0.0f, 0.0f };
        mMinVelocity = new float[] { 0.0f, 0.0f };
        mMaxVelocity = new float[] { Float.MAX_VALUE, Float.MAX_VALUE };

        final ListView target = view;
        mTarget = target;

        final DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();

        final float MAX_VELOCITY_DIP = 1575.0f;
        final float MIN_VELOCITY_DIP = 315.0f;

        // Converts dips per second to pixels per millisecond, rounding to whole pixels first. At
        // density 2.0 this is 3150 / 1000 = 3.15, and the minimum below is 630 / 1000 = 0.63.
        float maxVelocity = (int) (MAX_VELOCITY_DIP * metrics.density + 0.5f) / 1000.0f;

        mMaxVelocity[0] = maxVelocity;
        mMaxVelocity[1] = maxVelocity;

        float minVelocity = (int) (MIN_VELOCITY_DIP * metrics.density + 0.5f) / 1000.0f;

        mMinVelocity[0] = minVelocity;
        mMinVelocity[1] = minVelocity;

        mEdgeType = 1;

        mMaxEdges[0] = Float.MAX_VALUE;
        mMaxEdges[1] = Float.MAX_VALUE;

        mRelativeEdges[0] = 0.2f;
        mRelativeEdges[1] = 0.2f;

        mRelativeVelocity[0] = 1.0f / 1000.0f;
        mRelativeVelocity[1] = 1.0f / 1000.0f;

        mActivationDelay = TAP_TIMEOUT;
        mScrollState.rampUpDuration = 500;

        mScrollState.duration = 500;

        mList = view;
    }

    public static float clamp(float n, float lower, float upper) {
        return n > upper ? upper : (n < lower ? lower : n);
    }

    /**
     * Returns a signed speed in pixels per millisecond for one axis. Here value is the touch
     * coordinate, start is the touched view's size and end is the list's size. With start and end
     * 1000, y 950 and density 2.0, the edge is 200, leading is 0 and trailing is 0.75. That
     * interpolates to 0.5625, times 1000 * 0.001 gives 0.5625, which is raised to the 0.63
     * minimum. A touch near the start edge gives a negative speed instead.
     */
    public final float computeTargetVelocity(float value, float start, float end, int axis) {

        float edge = clamp(mRelativeEdges[axis] * start, 0, mMaxEdges[axis]);
        float leading = computeEdgeValue(value, edge);

        float trailing = computeEdgeValue((start - value), edge);
        float targetVelocity = trailing - leading;

        if (targetVelocity < 0.0f) {

            // AccelerateInterpolator squares the 0..1 strength, so speed climbs slowly at the
            // inner zone boundary and steeply near the edge. The sign is removed before the call
            // and restored after it.
            targetVelocity = -mInterpolator.getInterpolation(-targetVelocity);
            targetVelocity = clamp(targetVelocity, -1.0f, 1.0f);
        } else if (targetVelocity > 0.0f) {

            targetVelocity = mInterpolator.getInterpolation(targetVelocity);
            targetVelocity = clamp(targetVelocity, -1.0f, 1.0f);
        } else {
            targetVelocity = 0.0f;
        }

        if (targetVelocity == 0.0f) {
            return 0.0f;
        }
        float maximumVelocity = end * mRelativeVelocity[axis];

        float minimumVelocity = mMinVelocity[axis];
        float maxVelocity = mMaxVelocity[axis];
        float velocity = maximumVelocity * targetVelocity;

        // Any nonzero speed is held between mMinVelocity and mMaxVelocity in magnitude, and its
        // sign is kept.
        if (targetVelocity > 0.0f) {
            velocity = clamp(velocity, minimumVelocity, maxVelocity);
        } else {
            velocity = -clamp(-velocity, minimumVelocity, maxVelocity);
        }
        return velocity;
    }

    /**
     * Returns a 0..1 strength that grows linearly from the inner boundary of the zone to the edge
     * itself. An edge of 200 and a coordinate of 50 give 1 - 50/200 = 0.75, while a coordinate at
     * or past 200 gives 0.
     */
    public final float computeEdgeValue(float coordinate, float edge) {
        switch (mEdgeType) {
            case 0:
            case 1:
                if (edge == 0 || coordinate >= edge) {
                    break;
                }
                // A touch dragged beyond the edge, outside the view, keeps full strength only
                // while a scroll is already running, so from outside it cannot start one.
                if (coordinate < 0) {
                    if (mScrolling && mEdgeType == 1) {
                        return 1.0f;
                    }
                    break;
                }
                return 1.0f - (coordinate / edge);
            case 2:
                if (edge == 0 || coordinate >= 0) {
                    break;
                }
                return coordinate / -edge;
        }
        return 0.0f;
    }

    /**
     * While mAnimating is set, this only clears mScrolling, which lets the next touch start a new
     * scroll. Otherwise it clamps the time since startTime into 0..duration and stores the
     * ScrollState update with its timestamp.
     */
    public final void updateScrollState() {

        if (mAnimating) {
            mScrolling = false;
            return;
        }
        final ScrollState scrollState = mScrollState;
        final long now = AnimationUtils.currentAnimationTimeMillis();

        int elapsed = (int) (now - scrollState.startTime);
        if (elapsed > scrollState.duration) {
            elapsed = scrollState.duration;
        } else if (elapsed < 0) {
            elapsed = 0;
        }
        scrollState.elapsed = elapsed;
        scrollState.value = scrollState.update(now);
        scrollState.lastUpdateTime = now;
    }

    public final boolean canScrollFurther() {

        final ScrollState scrollState = mScrollState;

        // Keeps only the sign of the vertical speed. A zero deltaY gives 0/0 = NaN, which casts to
        // 0 and reports no room. The horizontal speed plays no part.
        int dy = (int) (scrollState.deltaY / Math.abs(scrollState.deltaY));

        Math.abs(scrollState.deltaX);

        boolean canScroll = false;

        if (dy != 0) {
            final ScrollableListView list = mList;
            int count = list.getCount();
            if (count == 0) return false;
            int childCount = list.getChildCount();
            int firstPosition = list.getFirstVisiblePosition();
            if (dy > 0) {
                int lastPosition = firstPosition + childCount;
                // Downward room exists while items remain past the last visible child, or while
                // that child's bottom reaches below the list. Upward room mirrors this with the
                // first child.
                if (lastPosition < count ||
                        list.getChildAt(childCount - 1).getBottom() > list.getHeight()) {
                    canScroll = true;
                }
            } else {
                if (firstPosition > 0 || list.getChildAt(0).getTop() < 0) {
                    canScroll = true;
                }
            }
        }
        return canScroll;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {

        // Every path returns false, so the event is not consumed here.
        if (!mEnabled) return false;
        final int action = event.getActionMasked();
        switch (action) {
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                updateScrollState();
                return false;
            // There is no break here: after the press flags are reset, a down event computes
            // speeds exactly as a move does.
            case MotionEvent.ACTION_DOWN:
                mDown = true;
                mStarted = false;
            case MotionEvent.ACTION_MOVE: {

                final View target = mTarget;
                final float x = event.getX();
                final float y = event.getY();
                final float targetWidth = target.getWidth();
                final float targetHeight = target.getHeight();
                final float sourceWidth = v.getWidth();
                final float sourceHeight = v.getHeight();

                float xV = computeTargetVelocity(x, sourceWidth, targetWidth, 0);
                float yV = computeTargetVelocity(y, sourceHeight, targetHeight, 1);

                final ScrollState scrollState = mScrollState;
                scrollState.deltaX = xV;
                scrollState.deltaY = yV;

                if (!mScrolling && canScrollFurther()) {
                    if (mDelayedStart == null) {
                        mDelayedStart = new ListAutoScrollTask(this);
                    }
                    mScrolling = true;
                    mAnimating = true;

                    // Only the first start after a down event waits the tap-timeout delay. Once
                    // mStarted is set, later starts before the next down event run the task at
                    // once.
                    if (!mStarted && mActivationDelay > 0) {
                        target.postOnAnimationDelayed(mDelayedStart, mActivationDelay);
                    } else {
                        mDelayedStart.run();
                    }
                    mStarted = true;
                }
            }
        }
        return false;
    }
}
