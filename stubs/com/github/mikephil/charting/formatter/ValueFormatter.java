// Stand-in for MPAndroidChart's ValueFormatter (com.github.PhilJay:MPAndroidChart is not served here).
package com.github.mikephil.charting.formatter;

import com.github.mikephil.charting.components.AxisBase;

import java.util.Locale;

/** Turns a chart value into the text shown for it; subclasses give their own label text. */
public abstract class ValueFormatter {

    /** The text for a value on an axis; by default the formatted value. */
    public String getAxisLabel(float value, AxisBase axis) {
        return getFormattedValue(value);
    }

    /** The text for a value: whole numbers without decimals, others with one. */
    public String getFormattedValue(float value) {
        return plain(value);
    }

    public static String plain(float value) {
        return value == Math.rint(value) ? String.valueOf((long) value) : String.format(Locale.US, "%.1f", value);
    }
}
