// Stand-in for MPAndroidChart's Legend (com.github.PhilJay:MPAndroidChart is not served here).
package com.github.mikephil.charting.components;

/** The chart's legend; the app only switches it off. */
public class Legend extends ComponentBase {

    /** The shape drawn beside a legend entry. */
    public enum LegendForm {
        DEFAULT
    }
}
