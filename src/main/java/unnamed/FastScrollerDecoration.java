/*
 * Draws vertical and horizontal scrollbar thumbs and tracks over a RecyclerView and turns drags on
 * a thumb into scrollBy calls. The constructor registers the decoration with the RecyclerView as
 * an item decoration, an item touch listener and a scroll listener. setState moves between hidden,
 * visible and dragging: it swaps the thumb's pressed look and posts hideRunnable with a delay, and
 * for any state other than hidden it calls show(). show() fades in through animator, and
 * onDrawOver draws only while animationState is not ANIMATION_STATE_OUT. Touch handling reads the
 * thumb centres and sizes held in public fields, which no method in this class assigns.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.WeakHashMap;

public final class FastScrollerDecoration extends ItemDecorationBase implements OnItemTouchListener {
    /**
     * State sets put onto the vertical thumb drawable: PRESSED_STATE_SET while a drag is in
     * progress and EMPTY_STATE_SET once it ends.
     */
    public static final int[] EMPTY_STATE_SET;

    public static final int[] PRESSED_STATE_SET;
    /**
     * Values of state: hidden ignores touches, visible intercepts a touch that lands on a thumb,
     * and dragging claims every event until release.
     */
    private static final int STATE_HIDDEN = 0;
    private static final int STATE_VISIBLE = 1;
    private static final int STATE_DRAGGING = 2;
    /**
     * Values of animationState: show() starts a fade-in only from ANIMATION_STATE_OUT or
     * ANIMATION_STATE_FADING_OUT, and onDrawOver draws nothing while it is ANIMATION_STATE_OUT.
     */
    private static final int ANIMATION_STATE_OUT = 0;
    private static final int ANIMATION_STATE_FADING_IN = 1;
    private static final int ANIMATION_STATE_FADING_OUT = 3;
    private static final int DURATION_FADE_IN = 500;
    private static final int HIDE_DELAY_AFTER_DRAGGING_MS = 1200;
    private static final int HIDE_DELAY_AFTER_VISIBLE_MS = 1500;
    /**
     * Scratch [start, end] pointer ranges reused on each move event; each is set to [margin, view
     * length - margin] before use.
     */
    public final int[] verticalRange;
    public final int[] horizontalRange;
    public final ValueAnimator animator;
    public final Drawable verticalTrack;
    public final Drawable horizontalTrack;
    public final int verticalThumbWidth;
    public final int verticalTrackWidth;
    public final int horizontalThumbHeight;
    public final int horizontalTrackHeight;
    public final int scrollbarMinimumRange;
    public final int margin;
    public final StateListDrawable verticalThumb;
    public final StateListDrawable horizontalThumb;
    public final FastScrollerHideTask hideRunnable;
    public int verticalThumbCenterY;
    /**
     * Last pointer coordinate of the active drag, truncated to whole pixels on touch-down and
     * reset to 0 on release.
     */
    public float lastPointerX;
    public int horizontalThumbCenterX;
    public int verticalThumbHeight;
    public float lastPointerY;
    public int horizontalThumbWidth;
    public int viewWidth;
    public int viewHeight;
    public boolean verticalVisible;
    public boolean horizontalVisible;
    public int state;
    /**
     * 0 means no drag, 1 means the horizontal thumb is being dragged, and 2 means the vertical
     * thumb is.
     */
    public int dragState;
    public int animationState;
    public RecyclerView recyclerView;

    public FastScrollerDecoration(RecyclerView recyclerView, StateListDrawable verticalThumbDrawable, Drawable verticalTrackDrawable, StateListDrawable horizontalThumbDrawable, Drawable horizontalTrackDrawable, int defaultWidth, int scrollbarMinimumRange, int margin) {
        verticalRange = new int[2];
        horizontalRange = new int[2];
        // Drives the fade: show() animates it from its current value up to 1.
        animator = ValueAnimator.ofFloat(new float[]{0.0f, 1.0f});
        animationState = 0;
        hideRunnable = new FastScrollerHideTask(this);
        final ScrollListenerAdapter scrollListener = new ScrollListenerAdapter(this, 1);
        this.verticalThumb = verticalThumbDrawable;
        this.verticalTrack = verticalTrackDrawable;
        this.horizontalThumb = horizontalThumbDrawable;
        this.horizontalTrack = horizontalTrackDrawable;
        // Each size is at least defaultWidth, even when the drawable is smaller.
        this.verticalThumbWidth = Math.max(defaultWidth, verticalThumbDrawable.getIntrinsicWidth());
        this.verticalTrackWidth = Math.max(defaultWidth, verticalTrackDrawable.getIntrinsicWidth());
        this.horizontalThumbHeight = Math.max(defaultWidth, horizontalThumbDrawable.getIntrinsicWidth());
        this.horizontalTrackHeight = Math.max(defaultWidth, horizontalTrackDrawable.getIntrinsicWidth());
        this.scrollbarMinimumRange = scrollbarMinimumRange;
        this.margin = margin;
        this.verticalThumb.setAlpha(255);
        this.verticalTrack.setAlpha(255);
        animator.addListener(new AnimatorListener(FastScrollerDecoration.this));
        animator.addUpdateListener(new UpdateListenerAdapter(this, 2));

        if (this.recyclerView != recyclerView) {
            // Detaching from a previously attached RecyclerView undoes every registration and
            // cancels any pending hide.
            if (this.recyclerView != null) {
                if (this.recyclerView.mLayout != null) {
                    this.recyclerView.mLayout.assertNotInLayoutOrScroll("Cannot remove item decoration during a scroll  or layout");
                }
                this.recyclerView.mItemDecorations.remove(this);
                if (this.recyclerView.mItemDecorations.isEmpty()) {
                    // With no decorations left, drawing is switched off only when the overscroll
                    // mode is View.OVER_SCROLL_NEVER (2).
                    this.recyclerView.setWillNotDraw(this.recyclerView.getOverScrollMode() == 2);
                }

                this.recyclerView.markItemDecorInsetsDirty();
                this.recyclerView.requestLayout();
                this.recyclerView.mOnItemTouchListeners.remove(this);
                if (this.recyclerView.mInterceptingOnItemTouchListener == this) {
                    this.recyclerView.mInterceptingOnItemTouchListener = null;
                }

                if (this.recyclerView.mScrollListeners != null) {
                    this.recyclerView.mScrollListeners.remove(scrollListener);
                }

                this.recyclerView.removeCallbacks(hideRunnable);
            }

            // Registers as an item decoration for onDrawOver, as an item touch listener for
            // intercept and touch handling, and as a scroll listener.
            this.recyclerView = recyclerView;
            if (recyclerView != null) {
                this.recyclerView.addItemDecoration(this);
                this.recyclerView.mOnItemTouchListeners.add(this);
                this.recyclerView.addOnScrollListener(scrollListener);
            }

        }
    }

    static {
        EMPTY_STATE_SET = new int[0];
        PRESSED_STATE_SET = new int[]{16842919};
    }

    /**
     * Converts a pointer move along the track into a content scroll delta. With range [10, 110]
     * (length 100), scrollRange 2000 and viewLength 1000, the scrollable length is 1000, so a 20
     * px move gives (20/100)*1000 = 200. An empty range returns 0 rather than dividing by zero.
     */
    public static int getDeltaForScroll(float previousPosition, float newPosition, int[] range, int scrollRange, int scrollOffset, int viewLength) {
        int rangeLength = range[1] - range[0];
        if (rangeLength != 0) {
            int scrollbarLength = scrollRange - viewLength;
            int scrollDelta = (int) (((newPosition - previousPosition) / ((float) rangeLength)) * ((float) scrollbarLength));
            int newScrollOffset = scrollOffset + scrollDelta;
            // A move that would land outside [0, scrollRange - viewLength) is dropped entirely,
            // not clamped.
            if (newScrollOffset < scrollbarLength && newScrollOffset >= 0) {
                return scrollDelta;
            }
        }
        return 0;
    }

    @Override
    public final void onTouchEvent(MotionEvent e) {
        // While hidden, the scrollbars ignore touches.
        if (state == 0) return;

        // Action 0 is ACTION_DOWN. The horizontal thumb is tested first, so a press where both
        // thumbs overlap starts a horizontal drag.
        if (e.getAction() == 0) {
            boolean verticalHit = isPointInsideVerticalThumb(e.getX(), e.getY());
            boolean horizontalHit = isPointInsideHorizontalThumb(e.getX(), e.getY());
            if (!verticalHit && !horizontalHit) {
                return;
            }

            if (horizontalHit) {
                dragState = 1;
                lastPointerX = (int) e.getX();
            } else if (verticalHit) {
                dragState = 2;
                lastPointerY = (int) e.getY();
            }

            setState(2);
        } else if (e.getAction() == 1 && state == 2) {
            // On release (ACTION_UP) during a drag, the pointer is forgotten and the state returns
            // to visible, which schedules the hide after HIDE_DELAY_AFTER_DRAGGING_MS.
            lastPointerY = 0.0f;
            lastPointerX = 0.0f;
            setState(1);
            dragState = 0;
        } else if (e.getAction() == 2 && state == 2) {
            // On a move (ACTION_MOVE) during a drag, show() keeps the scrollbar faded in for as
            // long as the drag lasts.
            show();
            if (dragState == 1) {
                float newPointerX = e.getX();
                int[] horizontalRange = this.horizontalRange;
                horizontalRange[0] = margin;
                horizontalRange[1] = viewWidth - margin;
                // Clamps the pointer into the track; with viewWidth 500 and margin 10, x=3 becomes
                // 10.
                newPointerX = Math.max((float) horizontalRange[0], Math.min((float) horizontalRange[1], newPointerX));
                // Moves within 2 px of the thumb centre are ignored and lastPointerX is left
                // unchanged, so their distance carries into the next move.
                if (Math.abs((float) horizontalThumbCenterX - newPointerX) < 2.0f) {
                    return;
                }

                int scrollOffset = getDeltaForScroll(lastPointerX, newPointerX, horizontalRange, recyclerView.computeHorizontalScrollRange(), recyclerView.computeHorizontalScrollOffset(), viewWidth);
                if (scrollOffset != 0) {
                    recyclerView.scrollBy(scrollOffset, 0);
                }

                // Stored even when the delta was 0, so movement past either end of the content is
                // discarded instead of building up.
                lastPointerX = newPointerX;
            }

            if (dragState == 2) {
                float newPointerY = e.getY();
                int[] verticalRange = this.verticalRange;
                verticalRange[0] = margin;
                verticalRange[1] = viewHeight - margin;
                newPointerY = Math.max((float) verticalRange[0], Math.min((float) verticalRange[1], newPointerY));
                if (Math.abs((float) verticalThumbCenterY - newPointerY) < 2.0f) {
                    return;
                }

                int scrollOffset = getDeltaForScroll(lastPointerY, newPointerY, verticalRange, recyclerView.computeVerticalScrollRange(), recyclerView.computeVerticalScrollOffset(), viewHeight);
                if (scrollOffset != 0) {
                    recyclerView.scrollBy(0, scrollOffset);
                }

                lastPointerY = newPointerY;
            }

        }
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent e) {
        // Only a visible scrollbar takes a fresh ACTION_DOWN on a thumb; returning true sends the
        // rest of the gesture to onTouchEvent.
        if (state == 1) {
            boolean hitVertical = isPointInsideVerticalThumb(e.getX(), e.getY());
            boolean hitHorizontal = isPointInsideHorizontalThumb(e.getX(), e.getY());
            if (e.getAction() == 0 && (hitVertical || hitHorizontal)) {
                if (hitHorizontal) {
                    dragState = 1;
                    lastPointerX = (int) e.getX();
                } else if (hitVertical) {
                    dragState = 2;
                    lastPointerY = (int) e.getY();
                }

                setState(STATE_DRAGGING);
                return true;
            }
        } else if (state == 2) {
            // While dragging, every event is claimed.
            return true;
        }

        return false;
    }


    @Override
    public final void onDrawOver(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        View view;

        // On a size change, the new size is recorded, the scrollbars are hidden and this frame
        // draws nothing.
        if (viewWidth != (view = recyclerView).getWidth() || viewHeight != recyclerView.getHeight()) {
            viewWidth = recyclerView.getWidth();
            viewHeight = recyclerView.getHeight();
            setState(FastScrollerDecoration.STATE_HIDDEN);
            return;
        }
        // Nothing is drawn until a fade-in has started.
        if (animationState != ANIMATION_STATE_OUT) {
            Drawable scrollThumb;
            Drawable scrollTrack;
            int trackLength;
            int thumbLength;
            int thumbOffset;
            int left;
            boolean isRtl;
            if (verticalVisible) {
                int verticalRange = viewHeight;
                trackLength = verticalRange;
                thumbLength = verticalThumbHeight;
                // Top edge of the thumb: centre 300 with height 100 gives 250.
                thumbOffset = verticalThumbCenterY - thumbLength / 2;
                scrollThumb = verticalThumb;
                scrollThumb.setBounds(0, 0, verticalThumbWidth, thumbLength);
                scrollTrack = verticalTrack;
                scrollTrack.setBounds(0, 0, verticalTrackWidth, trackLength);
                WeakHashMap viewMap = ViewTagStore.viewMap;
                isRtl = view.getLayoutDirection() == 1;
                // In RTL the bar sits at the left edge. The track draws at x=0, and the thumb is
                // mirrored with scale(-1, 1) after shifting right by its width, so it still spans
                // 0 to verticalThumbWidth.
                if (isRtl) {
                    scrollTrack.draw(canvas);
                    canvas.translate((float) verticalThumbWidth, (float) thumbOffset);
                    canvas.scale(-1.0f, 1.0f);
                    scrollThumb.draw(canvas);
                    canvas.scale(-1.0f, 1.0f);
                    // Each translate and scale is undone, so the canvas is back at its origin
                    // before the horizontal bar draws.
                    canvas.translate((float) (-verticalThumbWidth), (float) (-thumbOffset));
                } else {
                    // Otherwise the track and the thumb share a left edge at viewWidth -
                    // verticalThumbWidth.
                    canvas.translate((float) (left = viewWidth - verticalThumbWidth), (float) 0.0f);
                    scrollTrack.draw(canvas);
                    canvas.translate((float) 0.0f, (float) thumbOffset);
                    scrollThumb.draw(canvas);
                    canvas.translate((float) (-left), (float) (-thumbOffset));
                }
            }

            if (horizontalVisible) {
                final int thumbOffset2 = viewWidth;
                trackLength = thumbOffset2;
                thumbLength = horizontalThumbWidth;
                thumbOffset = horizontalThumbCenterX - thumbLength / 2;
                scrollThumb = horizontalThumb;
                scrollThumb.setBounds(0, 0, thumbLength, horizontalThumbHeight);
                scrollTrack = horizontalTrack;
                scrollTrack.setBounds(0, 0, trackLength, horizontalTrackHeight);
                // The horizontal bar runs along the bottom edge, with its top at viewHeight -
                // horizontalThumbHeight.
                canvas.translate(0.0f, (float) (left = viewHeight - horizontalThumbHeight));
                scrollTrack.draw(canvas);
                canvas.translate((float) thumbOffset, 0.0f);
                scrollThumb.draw(canvas);
                canvas.translate((float) (-thumbOffset), (float) (-left));
            }

        }

    }

    public final boolean isPointInsideHorizontalThumb(float x, float y) {
        // A hit needs a point in the bottom band of height horizontalThumbHeight and within half
        // the thumb width of its centre, edges included; centre 200 and width 80 accept x from 160
        // to 240.
        if (y >= (float) (viewHeight - horizontalThumbHeight)) {
            int centerX = horizontalThumbCenterX;
            int halfWidth = horizontalThumbWidth / 2;
            if (x >= (float) (centerX - halfWidth) && x <= (float) (halfWidth + centerX)) {
                return true;
            }
        }

        return false;
    }

    public final boolean isPointInsideVerticalThumb(float x, float y) {
        WeakHashMap viewMap = ViewTagStore.viewMap;
        boolean isRtl = (recyclerView.getLayoutDirection() == 1);
        // The vertical thumb sits on the left edge in RTL, on the right edge otherwise
        if (isRtl ? x <= (float) verticalThumbWidth : x >= (float) (viewWidth - verticalThumbWidth)) {
            // Applies the same inclusive test along y, around verticalThumbCenterY.
            int centerY = verticalThumbCenterY;
            int halfHeight = verticalThumbHeight / 2;
            if (y >= (float) (centerY - halfHeight) && y <= (float) (halfHeight + centerY)) {
                return true;
            }
        }

        return false;
    }

    public final void setState(int state) {
        Drawable drawable = verticalThumb;
        FastScrollerHideTask cancelableTask = hideRunnable;
        // Entering a drag shows the pressed thumb and cancels any pending hide, so the bar cannot
        // vanish mid-drag.
        if (state == STATE_DRAGGING && this.state != STATE_DRAGGING) {
            drawable.setState(PRESSED_STATE_SET);
            recyclerView.removeCallbacks(cancelableTask);
        }
        // Hiding only invalidates the view; any other state starts or keeps the fade-in through
        // show().
        if (state == STATE_HIDDEN) {
            recyclerView.invalidate();
        } else {
            show();
        }

        // Leaving a drag takes precedence, so going from dragging to visible uses
        // HIDE_DELAY_AFTER_DRAGGING_MS, not the visible delay.
        if (this.state == STATE_DRAGGING && state != STATE_DRAGGING) {
            drawable.setState(EMPTY_STATE_SET);
            recyclerView.removeCallbacks(cancelableTask);
            recyclerView.postDelayed(cancelableTask, HIDE_DELAY_AFTER_DRAGGING_MS);
        } else if (state == STATE_VISIBLE) {
            // Removing before posting leaves only one hide pending, so each new visible state
            // restarts the 1500 ms countdown.
            recyclerView.removeCallbacks(cancelableTask);
            recyclerView.postDelayed(cancelableTask, HIDE_DELAY_AFTER_VISIBLE_MS);
        }

        // Stored last because the checks above compare the new state with the old one.
        this.state = state;
    }


    public final void show() {
        final int currentState = animationState;
        // If a fade-in is already running, or in any other state apart from ANIMATION_STATE_OUT
        // and ANIMATION_STATE_FADING_OUT, this returns at once; a fade-out is cancelled and
        // reversed.
        if (currentState != ANIMATION_STATE_OUT) {
            if (currentState != ANIMATION_STATE_FADING_OUT) {
                return;
            }
            animator.cancel();
        }

        animationState = ANIMATION_STATE_FADING_IN;
        final ValueAnimator valueAnimator = animator;
        // Starting from the current value makes the reversal smooth: at 0.4 the animator runs from
        // 0.4 to 1.0 over the full 500 ms.
        final Object animatedValue = valueAnimator.getAnimatedValue();
        valueAnimator.setFloatValues((float) ((Float) animatedValue).floatValue(), 1.0F);
        valueAnimator.setDuration(DURATION_FADE_IN);
        valueAnimator.setStartDelay(0L);
        valueAnimator.start();
    }
}
