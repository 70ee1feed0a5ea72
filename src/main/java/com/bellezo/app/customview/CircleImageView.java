/*
 * Clips the drawn picture to a circle centred in the view and strokes up to two rings over it.
 * onSizeChanged rebuilds the clip path for each new size, onDraw draws the content inside that
 * path, and draw adds the rings after the whole view has drawn, so they sit on top of the clipped
 * picture.
 */
package com.bellezo.app.customview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * ImageView that shows its picture inside a circle (profile pictures).
 */
public class CircleImageView extends AppCompatImageView {
    private final Path circlePath = new Path();

    public CircleImageView(Context context) {
        super(context);
    }

    public CircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CircleImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        circlePath.reset();
        // Radius is half the smaller side: a 100×60 view gets a circle at (50, 30) with radius 30,
        // and the left and right edges of the picture are cut off.
        circlePath.addCircle(w / 2f, h / 2f, Math.min(w, h) / 2f, Path.Direction.CW);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Saving and restoring keeps the clip from reaching anything the view draws after onDraw.
        int save = canvas.save();
        canvas.clipPath(circlePath);
        super.onDraw(canvas);
        canvas.restoreToCount(save);
    }

    private int borderWidth;
    private int secondBorderWidth;
    private int borderColor = Color.WHITE;
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public int getBorderWidth() {
        return borderWidth;
    }

    /** Width in pixels of the ring drawn on the circle's edge; 0 draws none. */
    public void setBorderWidth(int width) {
        borderWidth = width;
        invalidate();
    }

    /** Colour of the outer ring; white unless set. */
    public void setBorderColor(int color) {
        borderColor = color;
        invalidate();
    }

    public int getSecondBorderWidth() {
        return secondBorderWidth;
    }

    /** Width in pixels of a second white ring just inside the first one; 0 draws none. */
    public void setSecondBorderWidth(int width) {
        secondBorderWidth = width;
        invalidate();
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        float radius = Math.min(getWidth(), getHeight()) / 2f;
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setColor(Color.WHITE);
        if (borderWidth > 0) {
            borderPaint.setColor(borderColor);
            borderPaint.setStrokeWidth(borderWidth);
            // A stroke is centred on its path, so the radius is pulled in by half the width:
            // radius 30 and width 4 draw at 28, covering 26 to 30 inside the view.
            canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, radius - borderWidth / 2f, borderPaint);
        }
        if (secondBorderWidth > 0) {
            borderPaint.setColor(Color.WHITE);
            borderPaint.setStrokeWidth(secondBorderWidth);
            // The second ring starts where the first ends: radius 30, borderWidth 4 and
            // secondBorderWidth 2 give 30 − 4 − 1 = 25, covering 24 to 26.
            canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, radius - borderWidth - secondBorderWidth / 2f, borderPaint);
        }
    }
}
