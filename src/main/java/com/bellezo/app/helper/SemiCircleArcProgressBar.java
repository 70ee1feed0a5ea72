package com.bellezo.app.helper;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Half-circle gauge (the drive score): a grey track and a coloured arc over it that covers
 * percent of the half circle, from the left end to the right.
 */
public class SemiCircleArcProgressBar extends View {
    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF arcBounds = new RectF();
    private int percent;
    private ValueAnimator animator;

    public SemiCircleArcProgressBar(Context context) {
        this(context, null);
    }

    public SemiCircleArcProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SemiCircleArcProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float stroke = 10 * getResources().getDisplayMetrics().density;
        trackPaint.setStyle(Paint.Style.STROKE);
        trackPaint.setStrokeCap(Paint.Cap.ROUND);
        trackPaint.setStrokeWidth(stroke);
        trackPaint.setColor(Color.LTGRAY);
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeCap(Paint.Cap.ROUND);
        progressPaint.setStrokeWidth(stroke);
        progressPaint.setColor(Color.GREEN);
    }

    public int getPercent() {
        return percent;
    }

    /**
     * Sets the arc at once; values are kept within 0..100.
     */
    public void setPercent(int percent) {
        if (animator != null) {
            animator.cancel();
        }
        this.percent = Math.max(0, Math.min(100, percent));
        invalidate();
    }

    /**
     * Moves the arc from 0 to the given percent.
     */
    public void setPercentWithAnimation(int target) {
        if (animator != null) {
            animator.cancel();
        }
        int end = Math.max(0, Math.min(100, target));
        animator = ValueAnimator.ofInt(0, end);
        animator.setDuration(1000);
        animator.addUpdateListener(animation -> {
            percent = (Integer) animation.getAnimatedValue();
            invalidate();
        });
        percent = end;
        animator.start();
    }

    public void setProgressBarColor(int color) {
        progressPaint.setColor(color);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float half = progressPaint.getStrokeWidth() / 2f;
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float height = getHeight() - getPaddingTop() - getPaddingBottom();
        // The half circle fills the width, or twice the height when the view is wider than that.
        float radius = Math.min(width / 2f, height) - half;
        if (radius <= 0) {
            return;
        }
        float cx = getPaddingLeft() + width / 2f;
        float cy = getPaddingTop() + radius + half;
        arcBounds.set(cx - radius, cy - radius, cx + radius, cy + radius);
        canvas.drawArc(arcBounds, 180f, 180f, false, trackPaint);
        if (percent > 0) {
            canvas.drawArc(arcBounds, 180f, 180f * percent / 100f, false, progressPaint);
        }
    }
}
