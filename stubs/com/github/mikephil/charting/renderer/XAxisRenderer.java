// Stand-in for MPAndroidChart's XAxisRenderer (com.github.PhilJay:MPAndroidChart is not served here).
package com.github.mikephil.charting.renderer;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.utils.MPPointD;
import com.github.mikephil.charting.utils.MPPointF;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.ViewPortHandler;

/** Draws the x axis labels above or below the content rectangle; charts may put their own in its place. */
public class XAxisRenderer {
    protected final ViewPortHandler mViewPortHandler;
    protected final XAxis mXAxis;
    protected final Transformer mTrans;
    protected final Paint mAxisLabelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public XAxisRenderer(ViewPortHandler viewPortHandler, XAxis xAxis, Transformer trans) {
        mViewPortHandler = viewPortHandler;
        mXAxis = xAxis;
        mTrans = trans;
    }

    /** One label per label value, centred on it, with the axis' font, size and y offset. */
    public void renderAxisLabels(Canvas c) {
        if (!mXAxis.isEnabled() || !mXAxis.isDrawLabelsEnabled()) {
            return;
        }
        float density = Resources.getSystem().getDisplayMetrics().density;
        mAxisLabelPaint.setTypeface(mXAxis.getTypeface());
        mAxisLabelPaint.setTextSize(mXAxis.getTextSize());
        mAxisLabelPaint.setColor(mXAxis.getTextColor());
        mAxisLabelPaint.setTextAlign(Paint.Align.CENTER);
        RectF content = mViewPortHandler.getContentRect();
        float offset = mXAxis.getYOffset() * density;
        float y;
        switch (mXAxis.getPosition()) {
            case TOP:
                y = content.top - offset;
                break;
            case TOP_INSIDE:
                y = content.top + offset + mAxisLabelPaint.getTextSize();
                break;
            case BOTTOM_INSIDE:
                y = content.bottom - offset;
                break;
            default:
                y = content.bottom + offset + mAxisLabelPaint.getTextSize();
                break;
        }
        drawLabels(c, y, MPPointF.getInstance(0.5f, 0f));
    }

    public Transformer getTransformer() {
        return mTrans;
    }

    /** Draws each label value at its pixel x and at y pos; a subclass may draw its own labels. */
    protected void drawLabels(Canvas c, float pos, MPPointF anchor) {
        for (float value : mXAxis.getLabelValues()) {
            MPPointD p = mTrans.getPixelForValues(value, 0f);
            c.drawText(mXAxis.getFormattedLabel(value), (float) p.x, pos, mAxisLabelPaint);
        }
    }

    /** Draws one label with its anchor point at (x, y): anchor 0.5 centres it on that axis. */
    protected void drawLabel(Canvas c, String formattedLabel, float x, float y, MPPointF anchor, float angleDegrees) {
        Paint.Align align = mAxisLabelPaint.getTextAlign();
        mAxisLabelPaint.setTextAlign(Paint.Align.LEFT);
        Paint.FontMetrics metrics = mAxisLabelPaint.getFontMetrics();
        float width = mAxisLabelPaint.measureText(formattedLabel);
        float height = metrics.descent - metrics.ascent;
        float drawX = x - width * anchor.x;
        float drawY = y - metrics.ascent - height * anchor.y;
        c.save();
        c.rotate(angleDegrees, x, y);
        c.drawText(formattedLabel, drawX, drawY, mAxisLabelPaint);
        c.restore();
        mAxisLabelPaint.setTextAlign(align);
    }

    static String format(float value) {
        return value == Math.rint(value) ? String.valueOf((long) value) : String.format(java.util.Locale.US, "%.1f", value);
    }
}
