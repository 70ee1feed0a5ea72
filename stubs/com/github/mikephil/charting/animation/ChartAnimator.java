// Stand-in for MPAndroidChart's ChartAnimator (com.github.PhilJay:MPAndroidChart is not served here).
package com.github.mikephil.charting.animation;

/** A chart's animation state, handed to its renderers; the charts here draw without animating. */
public class ChartAnimator {
}
