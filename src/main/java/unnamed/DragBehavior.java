/*
 * Tracks a vertical drag on a child of a coordinator layout from raw motion events. interceptTouch
 * decides whether a move during a drag should be taken from the child, and handleTouch follows the
 * gesture once it is taken. Both share the drag flag, the active pointer id, the last Y position
 * and an optional velocity tracker. Cancel events, and up events when no tracker is held, clear
 * that state and release the tracker.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

public abstract class DragBehavior extends TouchBehavior {
    /**
     * Only read and cleared here; a true value is what lets interceptTouch claim moves.
     */
    public boolean isDragging;
    /**
     * -1 means no pointer is tracked, and both handlers then decline moves.
     */
    public int activePointerId;
    /**
     * Y of the tracked pointer in whole pixels, the origin for the slop test.
     */
    public int lastMotionY;
    /**
     * -1 marks it unread; the density-scaled slop is loaded from the parent's context on the first
     * touch and cached.
     */
    public int touchSlop = -1;
    /**
     * Optional; while null, movements are not recorded.
     */
    public VelocityTracker velocityTracker;

    @Override
    public final boolean interceptTouch(CoordinatorLayout parent, View child, MotionEvent ev) {
        if (this.touchSlop < 0) {
            this.touchSlop = ViewConfiguration.get(parent.getContext()).getScaledTouchSlop();
        }
        // Action 2 is a move. During a drag, a move is claimed when its Y is more than the slop
        // from the last Y: with slop 8 and last Y 100, Y 109 gives 9 > 8 and returns true, but 108
        // does not.
        if (ev.getActionMasked() == 2 && this.isDragging) {
            int i = this.activePointerId;
            if (i == -1) {
                return false;
            }
            int findPointerIndex = ev.findPointerIndex(i);
            // Without an index for the pointer its Y cannot be read, so nothing is claimed.
            if (findPointerIndex == -1) {
                return false;
            }
            int y = (int) ev.getY(findPointerIndex);
            if (Math.abs(y - this.lastMotionY) > this.touchSlop) {
                // Moving the origin means the next claim needs another slop-sized step from here.
                this.lastMotionY = y;
                return true;
            }
        }
        // Action 0 is a down, which starts a new gesture, so the old pointer id is dropped.
        if (ev.getActionMasked() == 0) {
            this.activePointerId = -1;
            int x = (int) ev.getX();
            int y2 = (int) ev.getY();
            throw new ClassCastException();
        }
        // Unclaimed events still feed the tracker, so a velocity reading covers the whole gesture.
        VelocityTracker velocityTracker = this.velocityTracker;
        if (velocityTracker != null) {
            velocityTracker.addMovement(ev);
        }
        return false;
    }

    @Override
    public final boolean handleTouch(View child, MotionEvent ev) {
        int pointerIndex;
        int actionMasked = ev.getActionMasked();
        boolean z = true;
        // Actions: 1 is up, 2 is move, 3 is cancel and 6 is a secondary pointer going up.
        if (actionMasked != 1) {
            if (actionMasked != 2) {
                if (actionMasked != 3) {
                    // When a secondary pointer lifts, tracking moves between the first two
                    // pointers: index 1 takes over if index 0 lifted, otherwise index 0 does, and
                    // adding 0.5 rounds Y to the nearest pixel.
                    if (actionMasked == 6) {
                        if (ev.getActionIndex() == 0) {
                            pointerIndex = 1;
                        } else {
                            pointerIndex = 0;
                        }
                        this.activePointerId = ev.getPointerId(pointerIndex);
                        this.lastMotionY = (int) (ev.getY(pointerIndex) + 0.5f);
                    }
                    // Only up and cancel end the drag; other actions just feed the tracker.
                    VelocityTracker velocityTracker = this.velocityTracker;
                    if (velocityTracker != null) {
                        velocityTracker.addMovement(ev);
                    }
                    return this.isDragging;
                }
            } else {
                // A move whose tracked pointer is absent from the event is not handled.
                int findPointerIndex = ev.findPointerIndex(this.activePointerId);
                if (findPointerIndex == -1) {
                    return false;
                }
                this.lastMotionY = (int) ev.getY(findPointerIndex);
                throw new ClassCastException();
            }
        } else {
            VelocityTracker velocityTracker = this.velocityTracker;
            if (velocityTracker != null) {
                velocityTracker.addMovement(ev);
                // The unit 1000 gives velocity in pixels per second.
                this.velocityTracker.computeCurrentVelocity(1000);
                float yVelocity = this.velocityTracker.getYVelocity(this.activePointerId);
                throw new ClassCastException();
            }
        }
        // The drag ends here. The tracker is recycled and dropped, so the next gesture needs a new
        // one.
        this.isDragging = false;
        this.activePointerId = -1;
        VelocityTracker velocityTracker2 = this.velocityTracker;
        if (velocityTracker2 != null) {
            velocityTracker2.recycle();
            this.velocityTracker = null;
        }
        VelocityTracker velocityTracker3 = this.velocityTracker;
        if (velocityTracker3 != null) {
            velocityTracker3.addMovement(ev);
        }
        if (!this.isDragging) {
            z = false;
        }
        return z;
    }
}
