/*
 * ViewPager that ignores all touch input, so pages change only when code sets them. Its
 * constructor swaps the private mScroller for a FixedDurationScroller with a
 * DecelerateInterpolator, using reflection. If that swap throws, the error is only logged and the
 * stock scroller stays.
 */
package com.bellezo.app.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.animation.DecelerateInterpolator;

import androidx.viewpager.widget.ViewPager;

import java.lang.reflect.Field;

import unnamed.FixedDurationScroller;

public class NonSwipeableViewPager extends ViewPager {
    public NonSwipeableViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        try {
            // Swap the pager's internal scroller for a custom one via reflection
            Field scrollerField = ViewPager.class.getDeclaredField("mScroller");
            scrollerField.setAccessible(true);
            FixedDurationScroller fixedSpeedScroller = new FixedDurationScroller(this.getContext(), new DecelerateInterpolator());
            scrollerField.set(this, fixedSpeedScroller);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent event) {
        // Never intercepting leaves touches to the child views, while the pager itself never
        // starts a drag.
        return false;
    }
    
    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        // Reporting every event as unconsumed means swipes can never move pages.
        return false;
    }
}
