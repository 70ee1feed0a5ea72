// Stand-in for MPAndroidChart's AxisBase (com.github.PhilJay:MPAndroidChart is not served here).
package com.github.mikephil.charting.components;

import android.graphics.Color;
import android.graphics.DashPathEffect;

import com.github.mikephil.charting.formatter.ValueFormatter;

import java.util.ArrayList;
import java.util.List;

/**
 * An axis: what to draw (grid, labels, axis line, limit lines and whether they go behind the
 * data), its range (set by hand, or taken from the data by calculate) and how many labels.
 */
public abstract class AxisBase extends ComponentBase {
    protected boolean drawGridLines = true;
    protected boolean drawLabels = true;
    protected boolean drawAxisLine = true;
    protected boolean drawLimitLinesBehindData = false;
    protected boolean drawGridLinesBehindData = true;
    protected final List<LimitLine> limitLines = new ArrayList<>();
    public boolean customAxisMin = false;
    public boolean customAxisMax = false;
    protected float axisMinimum = 0f;
    protected float axisMaximum = 0f;
    protected float axisRange = 0f;
    protected int labelCount = 6;
    public boolean forceLabels = false;
    protected int axisLineColor = Color.GRAY;
    protected float axisLineWidth = 1f;
    protected DashPathEffect gridDashPathEffect;
    protected ValueFormatter valueFormatter;

    public void setDrawGridLines(boolean enabled) {
        drawGridLines = enabled;
    }

    public boolean isDrawGridLinesEnabled() {
        return drawGridLines;
    }

    public void setDrawLabels(boolean enabled) {
        drawLabels = enabled;
    }

    public boolean isDrawLabelsEnabled() {
        return drawLabels;
    }

    public void setDrawAxisLine(boolean enabled) {
        drawAxisLine = enabled;
    }

    public boolean isDrawAxisLineEnabled() {
        return drawAxisLine;
    }

    public void setDrawLimitLinesBehindData(boolean enabled) {
        drawLimitLinesBehindData = enabled;
    }

    public boolean isDrawLimitLinesBehindDataEnabled() {
        return drawLimitLinesBehindData;
    }

    public void setDrawGridLinesBehindData(boolean enabled) {
        drawGridLinesBehindData = enabled;
    }

    public boolean isDrawGridLinesBehindDataEnabled() {
        return drawGridLinesBehindData;
    }

    public void addLimitLine(LimitLine line) {
        limitLines.add(line);
    }

    public void removeAllLimitLines() {
        limitLines.clear();
    }

    public List<LimitLine> getLimitLines() {
        return limitLines;
    }

    public float getAxisMinimum() {
        return axisMinimum;
    }

    /** Fixes the low end of the axis; the data no longer moves it. */
    public void setAxisMinimum(float min) {
        customAxisMin = true;
        axisMinimum = min;
        axisRange = Math.abs(axisMaximum - axisMinimum);
    }

    public float getAxisMaximum() {
        return axisMaximum;
    }

    /** Fixes the high end of the axis; the data no longer moves it. */
    public void setAxisMaximum(float max) {
        customAxisMax = true;
        axisMaximum = max;
        axisRange = Math.abs(axisMaximum - axisMinimum);
    }

    public float getAxisRange() {
        return axisRange;
    }

    public void setAxisRange(float range) {
        axisRange = range;
    }

    /** The number of labels (2 to 25); force puts them exactly at even steps from min to max. */
    public void setLabelCount(int count, boolean force) {
        labelCount = Math.max(2, Math.min(25, count));
        forceLabels = force;
    }

    /** The number of labels (2 to 25), keeping whether they are forced. */
    public void setLabelCount(int count) {
        setLabelCount(count, forceLabels);
    }

    public int getLabelCount() {
        return labelCount;
    }

    /** Takes the range from the data where it was not set by hand; an empty range is opened by 1. */
    public void calculate(float dataMin, float dataMax) {
        float min = customAxisMin ? axisMinimum : dataMin;
        float max = customAxisMax ? axisMaximum : dataMax;
        if (min == max) {
            min -= 1f;
            max += 1f;
        }
        axisMinimum = min;
        axisMaximum = max;
        axisRange = Math.abs(max - min);
    }

    /** The values labels go at: labelCount steps from the axis minimum to its maximum. */
    public float[] getLabelValues() {
        float[] values = new float[labelCount];
        float step = (axisMaximum - axisMinimum) / (labelCount - 1);
        for (int i = 0; i < labelCount; i++) {
            values[i] = axisMinimum + step * i;
        }
        return values;
    }

    public int getAxisLineColor() {
        return axisLineColor;
    }

    public void setAxisLineColor(int color) {
        axisLineColor = color;
    }

    public float getAxisLineWidth() {
        return axisLineWidth;
    }

    /** The axis line width in pixels. */
    public void setAxisLineWidth(float width) {
        axisLineWidth = width;
    }

    public DashPathEffect getGridDashPathEffect() {
        return gridDashPathEffect;
    }

    /** Draws the grid lines with this dash; null draws them solid. */
    public void setGridDashPathEffect(DashPathEffect effect) {
        gridDashPathEffect = effect;
    }

    /** Turns label values into label text; null shows the plain number. */
    public ValueFormatter getValueFormatter() {
        return valueFormatter;
    }

    public void setValueFormatter(ValueFormatter formatter) {
        valueFormatter = formatter;
    }

    /** The label text for a value, through the value formatter. */
    public String getFormattedLabel(float value) {
        return valueFormatter != null ? valueFormatter.getAxisLabel(value, this) : ValueFormatter.plain(value);
    }
}
