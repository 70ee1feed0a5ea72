// Stand-in for MPAndroidChart's YAxisRenderer (com.github.PhilJay:MPAndroidChart is not served here).
package com.github.mikephil.charting.renderer;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.utils.MPPointD;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.ViewPortHandler;

/** Draws a y axis' labels beside the content rectangle, on its side; charts may put their own in its place. */
public class YAxisRenderer {
    protected final ViewPortHandler mViewPortHandler;
    protected final YAxis mYAxis;
    protected final Transformer mTrans;
    protected final Paint mAxisLabelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public YAxisRenderer(ViewPortHandler viewPortHandler, YAxis yAxis, Transformer trans) {
        mViewPortHandler = viewPortHandler;
        mYAxis = yAxis;
        mTrans = trans;
    }

    public Transformer getTransformer() {
        return mTrans;
    }

    public ViewPortHandler getViewPortHandler() {
        return mViewPortHandler;
    }

    /** One label per label value, level with it, with the axis' font. */
    public void renderAxisLabels(Canvas c) {
        if (!mYAxis.isEnabled() || !mYAxis.isDrawLabelsEnabled()) {
            return;
        }
        float density = Resources.getSystem().getDisplayMetrics().density;
        mAxisLabelPaint.setTypeface(mYAxis.getTypeface());
        mAxisLabelPaint.setTextSize(mYAxis.getTextSize());
        mAxisLabelPaint.setColor(mYAxis.getTextColor());
        RectF content = mViewPortHandler.getContentRect();
        boolean left = mYAxis.getAxisDependency() == YAxis.AxisDependency.LEFT;
        mAxisLabelPaint.setTextAlign(left ? Paint.Align.RIGHT : Paint.Align.LEFT);
        float x = left ? content.left - 5f * density : content.right + 5f * density;
        for (float value : mYAxis.getLabelValues()) {
            MPPointD p = mTrans.getPixelForValues(0f, value);
            c.drawText(mYAxis.getFormattedLabel(value), x, (float) p.y + mAxisLabelPaint.getTextSize() / 3f, mAxisLabelPaint);
        }
    }
}
