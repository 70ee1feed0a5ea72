// Stand-in for MPAndroidChart's LineData (com.github.PhilJay:MPAndroidChart is not served here).
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.components.YAxis;

import java.util.ArrayList;
import java.util.List;

/** The data sets of a line chart, with the x range and each axis' y range over all of them. */
public class LineData {
    private List<LineDataSet> dataSets;
    private float xMin;
    private float xMax;
    private float yMin;
    private float yMax;
    private float leftAxisMin;
    private float leftAxisMax;
    private float rightAxisMin;
    private float rightAxisMax;

    public LineData() {
        this(new ArrayList<LineDataSet>());
    }

    public LineData(List<? extends LineDataSet> dataSets) {
        this.dataSets = new ArrayList<>(dataSets);
        notifyDataChanged();
    }

    public List<LineDataSet> getDataSets() {
        return dataSets;
    }

    /** Takes these data sets in place of the old ones; calculateMinMax works their ranges out. */
    public void setDataSets(List<LineDataSet> dataSets) {
        this.dataSets = dataSets;
    }

    public int getDataSetCount() {
        return dataSets.size();
    }

    public LineDataSet getDataSetByIndex(int index) {
        return index < 0 || index >= dataSets.size() ? null : dataSets.get(index);
    }

    public LineDataSet getDataSetByLabel(String label, boolean ignoreCase) {
        for (LineDataSet set : dataSets) {
            if (ignoreCase ? label.equalsIgnoreCase(set.getLabel()) : label.equals(set.getLabel())) {
                return set;
            }
        }
        return null;
    }

    /** Works the ranges out again after entries were added, removed or changed. */
    public void notifyDataChanged() {
        calculateMinMax();
    }

    /** The x range, the y range over all sets and each axis' y range over the sets drawn against it. */
    public void calculateMinMax() {
        xMin = Float.MAX_VALUE;
        xMax = -Float.MAX_VALUE;
        yMin = Float.MAX_VALUE;
        yMax = -Float.MAX_VALUE;
        leftAxisMin = Float.MAX_VALUE;
        leftAxisMax = -Float.MAX_VALUE;
        rightAxisMin = Float.MAX_VALUE;
        rightAxisMax = -Float.MAX_VALUE;
        for (LineDataSet set : dataSets) {
            if (set.getEntryCount() == 0) {
                continue;
            }
            xMin = Math.min(xMin, set.getXMin());
            xMax = Math.max(xMax, set.getXMax());
            yMin = Math.min(yMin, set.getYMin());
            yMax = Math.max(yMax, set.getYMax());
            if (set.getAxisDependency() == YAxis.AxisDependency.LEFT) {
                leftAxisMin = Math.min(leftAxisMin, set.getYMin());
                leftAxisMax = Math.max(leftAxisMax, set.getYMax());
            } else {
                rightAxisMin = Math.min(rightAxisMin, set.getYMin());
                rightAxisMax = Math.max(rightAxisMax, set.getYMax());
            }
        }
    }

    public float getXMin() {
        return xMin;
    }

    public void setXMin(float xMin) {
        this.xMin = xMin;
    }

    public float getXMax() {
        return xMax;
    }

    public void setXMax(float xMax) {
        this.xMax = xMax;
    }

    public float getYMin() {
        return yMin;
    }

    public void setYMin(float yMin) {
        this.yMin = yMin;
    }

    public float getYMax() {
        return yMax;
    }

    public void setYMax(float yMax) {
        this.yMax = yMax;
    }

    public float getLeftAxisMin() {
        return leftAxisMin;
    }

    public void setLeftAxisMin(float min) {
        leftAxisMin = min;
    }

    public float getLeftAxisMax() {
        return leftAxisMax;
    }

    public void setLeftAxisMax(float max) {
        leftAxisMax = max;
    }

    public float getRightAxisMin() {
        return rightAxisMin;
    }

    public void setRightAxisMin(float min) {
        rightAxisMin = min;
    }

    public float getRightAxisMax() {
        return rightAxisMax;
    }

    public void setRightAxisMax(float max) {
        rightAxisMax = max;
    }

    /** The lowest y of the sets drawn against that axis (Float.MAX_VALUE when there is none). */
    public float getYMin(YAxis.AxisDependency axis) {
        return axis == YAxis.AxisDependency.LEFT ? leftAxisMin : rightAxisMin;
    }

    public float getYMax(YAxis.AxisDependency axis) {
        return axis == YAxis.AxisDependency.LEFT ? leftAxisMax : rightAxisMax;
    }
}
