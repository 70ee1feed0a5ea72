// Stand-in for MPAndroidChart's YAxis (com.github.PhilJay:MPAndroidChart is not served here).
package com.github.mikephil.charting.components;

/** A vertical axis, on the left or the right of the chart; data sets say which one they are drawn against. */
public class YAxis extends AxisBase {

    /** The side of the chart an axis is on. */
    public enum AxisDependency {
        LEFT,
        RIGHT
    }

    /** Where y labels are drawn against the chart. */
    public enum YAxisLabelPosition {
        OUTSIDE_CHART
    }

    private final AxisDependency axisDependency;

    public YAxis(AxisDependency position) {
        this.axisDependency = position;
    }

    public AxisDependency getAxisDependency() {
        return axisDependency;
    }

    private boolean drawTopYLabelEntry = true;

    /** Whether the label at the top of the axis range is drawn. */
    public void setDrawTopYLabelEntry(boolean enabled) {
        drawTopYLabelEntry = enabled;
    }

    public boolean isDrawTopYLabelEntryEnabled() {
        return drawTopYLabelEntry;
    }

    private YAxisLabelPosition labelPosition = YAxisLabelPosition.OUTSIDE_CHART;

    public YAxisLabelPosition getLabelPosition() {
        return labelPosition;
    }

    public void setLabelPosition(YAxisLabelPosition position) {
        labelPosition = position;
    }
}
