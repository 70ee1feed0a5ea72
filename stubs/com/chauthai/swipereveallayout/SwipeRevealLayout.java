// Stand-in for SwipeRevealLayout (com.chauthai.swipereveallayout is not served here): a row that slides open.
package com.chauthai.swipereveallayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.customview.widget.ViewDragHelper;

/**
 * A row of two children: the first (the actions, e.g. delete) lies behind, the last is the main
 * content on top. Dragging the main content to the left reveals the actions up to their width;
 * let go past half of it the row stays open, else it closes.
 */
public class SwipeRevealLayout extends FrameLayout {
    private final ViewDragHelper dragHelper;
    private int mainLeft;

    public SwipeRevealLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        dragHelper = ViewDragHelper.create(this, 1.0f, new ViewDragHelper.Callback() {
            @Override
            public boolean tryCaptureView(View child, int pointerId) {
                return child == mainView();
            }

            @Override
            public int getViewHorizontalDragRange(View child) {
                return revealWidth();
            }

            @Override
            public int clampViewPositionHorizontal(View child, int left, int dx) {
                return Math.max(-revealWidth(), Math.min(0, left));
            }

            @Override
            public void onViewPositionChanged(View changedView, int left, int top, int dx, int dy) {
                mainLeft = left;
            }

            @Override
            public void onViewReleased(View releasedChild, float xvel, float yvel) {
                boolean open = -mainLeft > revealWidth() / 2;
                dragHelper.settleCapturedViewAt(open ? -revealWidth() : 0, releasedChild.getTop());
                invalidate();
            }
        });
    }

    private View mainView() {
        return getChildCount() > 0 ? getChildAt(getChildCount() - 1) : null;
    }

    private int revealWidth() {
        return getChildCount() > 1 ? getChildAt(0).getWidth() : 0;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        View main = mainView();
        if (getChildCount() > 1) {
            // the actions sit at the right edge, under the main content
            View behind = getChildAt(0);
            behind.layout(getWidth() - behind.getMeasuredWidth(), behind.getTop(), getWidth(), behind.getBottom());
        }
        if (main != null && mainLeft != 0) {
            main.offsetLeftAndRight(mainLeft - main.getLeft());
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return dragHelper.shouldInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        dragHelper.processTouchEvent(event);
        return true;
    }

    @Override
    public void computeScroll() {
        if (dragHelper.continueSettling(true)) {
            postInvalidateOnAnimation();
        }
    }
}
