// Stand-in for MPAndroidChart's Transformer (com.github.PhilJay:MPAndroidChart is not served here).
package com.github.mikephil.charting.utils;

import android.graphics.RectF;

/** Turns values of one axis into pixels of the content rectangle and back (x to the right, y upwards). */
public class Transformer {
    private final ViewPortHandler viewPortHandler;
    private float xMin;
    private float xRange = 1f;
    private float yMin;
    private float yRange = 1f;

    public Transformer(ViewPortHandler viewPortHandler) {
        this.viewPortHandler = viewPortHandler;
    }

    /** Sets the value ranges shown: x from xMin over xRange, y from yMin over yRange. */
    public void prepareMatrixValuePx(float xMin, float xRange, float yRange, float yMin) {
        this.xMin = xMin;
        this.xRange = xRange == 0f ? 1f : xRange;
        this.yMin = yMin;
        this.yRange = yRange == 0f ? 1f : yRange;
    }

    /** Turns x,y value pairs into pixel positions, in place. */
    public void pointValuesToPixel(float[] pts) {
        RectF content = viewPortHandler.getContentRect();
        for (int i = 0; i + 1 < pts.length; i += 2) {
            pts[i] = content.left + (pts[i] - xMin) / xRange * content.width();
            pts[i + 1] = content.bottom - (pts[i + 1] - yMin) / yRange * content.height();
        }
    }

    public MPPointD getPixelForValues(float x, float y) {
        float[] pts = {x, y};
        pointValuesToPixel(pts);
        return new MPPointD(pts[0], pts[1]);
    }

    /** The values at a touched pixel. */
    public MPPointD getValuesByTouchPoint(float x, float y) {
        RectF content = viewPortHandler.getContentRect();
        double xValue = xMin + (x - content.left) / Math.max(1f, content.width()) * xRange;
        double yValue = yMin + (content.bottom - y) / Math.max(1f, content.height()) * yRange;
        return new MPPointD(xValue, yValue);
    }
}
