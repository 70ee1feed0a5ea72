// Stand-in for MPAndroidChart's MPPointD (com.github.PhilJay:MPAndroidChart is not served here).
package com.github.mikephil.charting.utils;

/** A point with double coordinates (a pixel position or a pair of values). */
public class MPPointD {
    public double x;
    public double y;

    public MPPointD(double x, double y) {
        this.x = x;
        this.y = y;
    }
}
