/*
 * RecyclerView that, on each draw, clips its canvas to a rounded rectangle matching its size and
 * fills that shape with white. The radii come from XML attributes: either one uniform radius for
 * all corners, or four separate corner radii when none is given.
 */
package com.bellezo.app.customview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

import com.bellezo.app.R;

public class RoundedRectRecyclerView extends RecyclerView {
    /**
     * Anti-aliased so the curved edges of the fill don't look jagged.
     */
    public final Paint cornerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final RectF bounds;
    public final Path clipPath;
    public final float topLeftRadius;
    public final float topRightRadius;
    public final float bottomRightRadius;
    public final float bottomLeftRadius;
    /**
     * When set, this overrides all four per-corner values.
     */
    public final float cornerRadius;

    public RoundedRectRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        cornerPaint.setColor(Color.WHITE);
        clipPath = new Path();
        bounds = new RectF();

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.RoundedRectRecyclerView);
        // Indices are positions in R.styleable.RoundedRectRecyclerView, not in the order of the corners. -1
        // marks that no uniform radius was given.
        cornerRadius = typedArray.getDimension(2, -1.0f);
        topLeftRadius = typedArray.getDimension(3, 0.0f);
        topRightRadius = typedArray.getDimension(4, 0.0f);
        bottomRightRadius = typedArray.getDimension(1, 0.0f);
        bottomLeftRadius = typedArray.getDimension(0, 0.0f);
        typedArray.recycle();
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Recomputed on every draw so the shape follows the view's current size.
        bounds.set(0.0f, 0.0f, getWidth(), getHeight());
        // Cleared first, or each draw would add another rectangle to the path.
        clipPath.reset();

        // -1 means no uniform radius was set, so use the per-corner radii
        if (cornerRadius != -1.0f) {
            clipPath.addRoundRect(bounds, cornerRadius, cornerRadius, Path.Direction.CW);
        } else {
            float br = bottomRightRadius;
            float bl = bottomLeftRadius;
            float tl = topLeftRadius;
            float tr = topRightRadius;
            // Path expects x,y pairs in order top-left, top-right, bottom-right, bottom-left; with
            // tl=16 and the rest 0, only the top-left corner is rounded.
            float[] radii = new float[]{tl, tl, tr, tr, br, br, bl, bl};
            clipPath.addRoundRect(bounds, radii, Path.Direction.CW);
        }

        canvas.clipPath(clipPath);
        // The rectangle is full size, but the clip above trims its corners to the rounded shape.
        canvas.drawRect(bounds, cornerPaint);
    }
}
