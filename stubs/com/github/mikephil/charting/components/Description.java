// Stand-in for MPAndroidChart's Description (com.github.PhilJay:MPAndroidChart is not served here).
package com.github.mikephil.charting.components;

/** The text a chart may show in a corner; the app only switches it off. */
public class Description extends ComponentBase {
}
