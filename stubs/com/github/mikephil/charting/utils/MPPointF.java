// Stand-in for MPAndroidChart's MPPointF (com.github.PhilJay:MPAndroidChart is not served here).
package com.github.mikephil.charting.utils;

/** A point with float coordinates, used as the anchor of a drawn label (0.5 = centred). */
public class MPPointF {
    public float x;
    public float y;

    public MPPointF(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public static MPPointF getInstance(float x, float y) {
        return new MPPointF(x, y);
    }
}
