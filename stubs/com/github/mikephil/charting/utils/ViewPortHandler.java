// Stand-in for MPAndroidChart's ViewPortHandler (com.github.PhilJay:MPAndroidChart is not served here).
package com.github.mikephil.charting.utils;

import android.graphics.RectF;

/** The chart's size and the rectangle inside it where the data is drawn (the rest is for labels). */
public class ViewPortHandler {
    private final RectF contentRect = new RectF();
    private float chartWidth;
    private float chartHeight;

    public void setChartDimens(float width, float height) {
        chartWidth = width;
        chartHeight = height;
    }

    /** Leaves the given room on each side of the chart for labels. */
    public void restrainViewPort(float offsetLeft, float offsetTop, float offsetRight, float offsetBottom) {
        contentRect.set(offsetLeft, offsetTop, Math.max(offsetLeft, chartWidth - offsetRight),
                Math.max(offsetTop, chartHeight - offsetBottom));
    }

    public RectF getContentRect() {
        return contentRect;
    }

    public boolean isInBoundsX(float x) {
        return x >= contentRect.left - 1f && x <= contentRect.right + 1f;
    }

    public float contentLeft() {
        return contentRect.left;
    }

    public float contentRight() {
        return contentRect.right;
    }

    public float contentTop() {
        return contentRect.top;
    }

    public float contentBottom() {
        return contentRect.bottom;
    }

    public float getChartWidth() {
        return chartWidth;
    }

    public float getChartHeight() {
        return chartHeight;
    }

    /** The y zoom factor; this chart does not zoom, so it stays 1. */
    public float getScaleY() {
        return 1f;
    }
}
