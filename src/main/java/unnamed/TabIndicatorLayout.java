/*
 * Lays out tab views in a row and draws the owning TabLayout's indicator drawable H behind them,
 * keeping its left and right edges on the selected tab. onLayout snaps the indicator to the
 * position stored in tabLayout.a, or re-targets the animator if one is running. animateToTab runs
 * a 0-to-1 ValueAnimator whose listener moves the indicator between two tabs through
 * updateIndicatorPosition. draw sets top and bottom from the gravity in tabLayout.T before
 * painting. In this shared state, a of -1 means no position yet, and left/right of -1,-1 marks an
 * unplaced indicator.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.LinearLayout;

import com.google.android.material.tabs.TabLayout;

import java.util.WeakHashMap;

public final class TabIndicatorLayout extends LinearLayout {
    public static final int DEFAULT_INDEX = 0;
    /**
     * Null until the first animateToTab call with isPositiveDirection true. onLayout reuses it
     * only while it is running.
     */
    public ValueAnimator indicatorAnimator;
    public final TabLayout tabLayout;

    public TabIndicatorLayout(TabLayout tabLayout, Context context) {
        super(context);
        this.tabLayout = tabLayout;
        // A LinearLayout without a background normally skips its own draw. Clearing this flag
        // makes the overridden draw run, so the indicator gets painted.
        setWillNotDraw(false);
    }

    /**
     * Snaps the indicator's left and right to the bounds of the child at position, keeps its top
     * and bottom, and records position in tabLayout.a.
     */
    public final void updateIndicatorForTab(int position) {
        TabLayout tabLayout = this.tabLayout;
        // While scrolling, leave an indicator that is already drawn where it is
        if (tabLayout.p0 != 0) {
            if (tabLayout.getTabSelectedIndicator().getBounds().left != -1 || this.tabLayout.getTabSelectedIndicator().getBounds().right != -1) {
                return;
            }
        }
        View tab = this.getChildAt(position);
        MediaHelper d0 = this.tabLayout.d0;
        Drawable tabSelectedIndicator = this.tabLayout.H;
        // Throws NullPointerException here if d0 is null, before any bounds are changed.
        d0.getClass();
        RectF coordinateRect = TabIndicatorBounds.getViewBounds(tabLayout, tab);
        tabSelectedIndicator.setBounds((int) coordinateRect.left, tabSelectedIndicator.getBounds().top, (int) coordinateRect.right, tabSelectedIndicator.getBounds().bottom);
        this.tabLayout.a = position;
    }

    /**
     * Sets top to 0 and bottom to h, so the indicator's height becomes h. requestLayout then
     * starts a new layout and draw pass.
     */
    public final void setIndicatorHeight(int h) {
        TabLayout tabLayout = this.tabLayout;
        Rect bounds = tabLayout.H.getBounds();
        tabLayout.H.setBounds(bounds.left, 0, bounds.right, h);
        this.requestLayout();
    }

    /**
     * When the start view is missing or not yet measured (width 0), the indicator is parked at
     * left and right -1. Its width is then 0, so draw skips it, and updateIndicatorForTab treats
     * it as unplaced.
     */
    public final void updateIndicatorPosition(View sv, View ev, float progressOffset) {
        TabLayout tabLayout = this.tabLayout;
        if ((sv != null) && (sv.getWidth() > 0)) {
            tabLayout.d0.updateIndicatorForOffset(tabLayout, sv, ev, progressOffset, tabLayout.H);
        } else {
            Drawable indicatorInstance = tabLayout.H;
            indicatorInstance.setBounds(-1, indicatorInstance.getBounds().top, -1, tabLayout.H.getBounds().bottom);
        }
        WeakHashMap viewTags = ViewTagStore.tags;
        // Schedules the redraw for the next animation frame, so draw picks up the new bounds.
        this.postInvalidateOnAnimation();
    }

    /**
     * Does nothing when newPosition already equals tabLayout.a. If there is no child at
     * newPosition, it snaps to the selected tab instead. Otherwise it stores newPosition first, so
     * layout passes during the animation see the target. It then either starts a new animator, or,
     * when isPositiveDirection is false, swaps the listener on the existing animator so it carries
     * on toward the new target. That second path needs indicatorAnimator to be set already;
     * onLayout ensures this by calling it only while the animator runs.
     */
    public final void animateToTab(int newPosition, int animationSeconds, boolean isPositiveDirection) {
        if (this.tabLayout.a != newPosition) {
            View startView = this.getChildAt(this.tabLayout.getSelectedTabPosition());
            View targetView = this.getChildAt(newPosition);
            if (targetView == null) {
                this.updateIndicatorForTab(this.tabLayout.getSelectedTabPosition());
            } else {
                TabLayout tabLayout = this.tabLayout;
                tabLayout.a = newPosition;
                // The listener animates from the currently selected tab's view to the target view.
                IndicatorAnimationListener animationTabUpdateListener = new IndicatorAnimationListener(this, startView, targetView);
                if (isPositiveDirection) {
                    this.indicatorAnimator = new ValueAnimator();
                    this.indicatorAnimator.setInterpolator(tabLayout.e0);
                    // ValueAnimator.setDuration takes milliseconds, so animationSeconds is used as
                    // a millisecond count.
                    this.indicatorAnimator.setDuration(animationSeconds);
                    this.indicatorAnimator.setFloatValues(0.0F, 1.0F);
                    this.indicatorAnimator.addUpdateListener(animationTabUpdateListener);
                    this.indicatorAnimator.start();
                } else {
                    this.indicatorAnimator.removeAllUpdateListeners();
                    this.indicatorAnimator.addUpdateListener(animationTabUpdateListener);
                }
            }
        }
    }

    /**
     * Vertical placement by gravity T, for a drawable height h: 0 puts it at the bottom (height-h
     * to height), 1 centres it, 2 keeps 0 to h, 3 stretches it over the full height, and any other
     * value gives 0 to 0. Example: with a height of 48 and h of 4, gravity 0 gives 44..48 and
     * gravity 1 gives (44/2)..(52/2) = 22..26.
     */
    @Override
    public final void draw(Canvas canvas) {
        TabLayout tabLayout = this.tabLayout;

        int tabMargin = tabLayout.H.getBounds().height();
        // Bounds height is negative only when bottom lies above top; in that case the drawable's
        // intrinsic height is used instead.
        if (tabMargin < 0) {
            tabMargin = tabLayout.H.getIntrinsicHeight();
        }
        int selectedIndicatorGravity = tabLayout.T;
        int tabMargin2 = 0;
        if (selectedIndicatorGravity != 0) {
            if (selectedIndicatorGravity != 1) {
                if (selectedIndicatorGravity != 2) {
                    if (selectedIndicatorGravity != 3) {
                        tabMargin = 0;
                    } else {
                        tabMargin = this.getHeight();
                    }
                }
            } else {
                tabMargin2 = (this.getHeight() - tabMargin) / 2;
                tabMargin = (this.getHeight() + tabMargin) / 2;
            }
        } else {
            tabMargin2 = this.getHeight() - tabMargin;
            tabMargin = this.getHeight();
        }

        // A width of 0 or less, as with the -1,-1 parking, means the indicator is not placed, so
        // nothing is drawn.
        if (tabLayout.H.getBounds().width() > 0) {
            Rect indicatorArea = tabLayout.H.getBounds();
            tabLayout.H.setBounds(indicatorArea.left, tabMargin2, indicatorArea.right, tabMargin);
            tabLayout.H.draw(canvas);
        }

        // Runs after the indicator is drawn, so the tab children paint over it.
        super.draw(canvas);
    }

    @Override
    public final void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // With no animation running, a stored position of -1 is replaced by the selected tab and
        // the indicator snaps to it. While an animation runs, it is re-targeted to the selected
        // tab with isPositiveDirection false, which keeps the current animator going; the -1
        // duration is then not used.
        if ((this.indicatorAnimator == null) || !(this.indicatorAnimator.isRunning())) {
            if (this.tabLayout.a == -1) {
                this.tabLayout.a = this.tabLayout.getSelectedTabPosition();
            }
            this.updateIndicatorForTab(this.tabLayout.a);
        } else {
            this.animateToTab(this.tabLayout.getSelectedTabPosition(), -1, false);
        }
    }

    /**
     * Acts only when the width is exact and R is 1 or U is 2. It finds the widest visible tab. If
     * that width times the child count fits in the measured width minus 16dp on each side, every
     * child gets that fixed width and weight 0. Otherwise it sets R to 0, calls o(false) and
     * measures again. Example: 4 tabs of at most 90px in 400px at density 1 need 360 <= 368, so
     * all become 90px wide.
     */
    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int midWidth;
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.EXACTLY) {
            int mode = this.tabLayout.R;
            TabLayout tabLayout = this.tabLayout;
            if (mode == 1 || tabLayout.U == 2) {
                int i = this.getChildCount();
                boolean remeasure = false;
                int largestTabWidth = 0;

                int index;
                // Hidden children are skipped when finding the maximum, but the child count i
                // still includes them in the fit check below.
                for (index = 0; index < i; ++index) {
                    View child = this.getChildAt(index);
                    if (child.getVisibility() == VISIBLE) {
                        largestTabWidth = Math.max(largestTabWidth, child.getMeasuredWidth());
                    }
                }

                if (largestTabWidth > 0) {
                    index = (int) DpConverter.dpToPx(16, this.getContext());
                    if (largestTabWidth * i <= this.getMeasuredWidth() - 2 * index) {
                        for (midWidth = 0; midWidth < i; ++midWidth) {
                            LayoutParams lp = (LayoutParams) this.getChildAt(midWidth).getLayoutParams();
                            if (lp.width != largestTabWidth || lp.weight != 0.0F) {
                                lp.width = largestTabWidth;
                                lp.weight = 0.0F;
                                remeasure = true;
                            }
                        }
                    } else {
                        tabLayout.R = 0;
                        tabLayout.o(false);
                        remeasure = true;
                    }

                    // A second measure pass is needed because layout params or the mode changed
                    // after the first one.
                    if (remeasure) {
                        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
                    }
                }
            }
        }
    }



}
