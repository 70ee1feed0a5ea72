// Stand-in for MPAndroidChart's ChartTouchListener (com.github.PhilJay:MPAndroidChart is not served here): its gesture names.
package com.github.mikephil.charting.listener;

public abstract class ChartTouchListener {

    /** The gestures a chart tells its OnChartGestureListener about. */
    public enum ChartGesture {
        NONE,
        DRAG,
        SINGLE_TAP,
        DOUBLE_TAP,
        LONG_PRESS,
        FLING
    }
}
