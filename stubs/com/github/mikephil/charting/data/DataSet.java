// Stand-in for MPAndroidChart's DataSet (com.github.PhilJay:MPAndroidChart is not served here).
package com.github.mikephil.charting.data;

import android.graphics.Color;

import com.github.mikephil.charting.components.YAxis;

import java.util.ArrayList;
import java.util.List;

/**
 * A labelled list of entries (in x order) with how to draw them: colour, value text size, the
 * axis they are drawn against, and whether values, icons and the highlight show.
 */
public abstract class DataSet<T extends Entry> {

    /** Which entry to take when none lies exactly at the x asked for. */
    public enum Rounding {
        UP,
        DOWN,
        CLOSEST
    }

    protected final List<T> entries;
    private final String label;
    private int color = Color.rgb(140, 234, 255);
    private float valueTextSize = 17f;
    private YAxis.AxisDependency axisDependency = YAxis.AxisDependency.LEFT;
    private boolean drawValues = true;
    private boolean drawIcons = true;
    private boolean highlightEnabled = true;

    protected DataSet(String label, List<T> entries) {
        this.entries = entries != null ? entries : new ArrayList<>();
        this.label = label;
    }

    public String getLabel() {
        return label;
    }

    public List<T> getEntries() {
        return entries;
    }

    public int getEntryCount() {
        return entries.size();
    }

    public T getEntryForIndex(int index) {
        return entries.get(index);
    }

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public float getValueTextSize() {
        return valueTextSize;
    }

    public void setValueTextSize(float size) {
        valueTextSize = size;
    }

    public YAxis.AxisDependency getAxisDependency() {
        return axisDependency;
    }

    public void setAxisDependency(YAxis.AxisDependency dependency) {
        axisDependency = dependency;
    }

    public void setDrawValues(boolean enabled) {
        drawValues = enabled;
    }

    public boolean isDrawValuesEnabled() {
        return drawValues;
    }

    public void setDrawIcons(boolean enabled) {
        drawIcons = enabled;
    }

    public boolean isDrawIconsEnabled() {
        return drawIcons;
    }

    public boolean isHighlightEnabled() {
        return highlightEnabled;
    }

    public float getXMin() {
        float min = Float.MAX_VALUE;
        for (T e : entries) {
            min = Math.min(min, e.getX());
        }
        return min;
    }

    public float getXMax() {
        float max = -Float.MAX_VALUE;
        for (T e : entries) {
            max = Math.max(max, e.getX());
        }
        return max;
    }

    public float getYMin() {
        float min = Float.MAX_VALUE;
        for (T e : entries) {
            min = Math.min(min, e.getY());
        }
        return min;
    }

    public float getYMax() {
        float max = -Float.MAX_VALUE;
        for (T e : entries) {
            max = Math.max(max, e.getY());
        }
        return max;
    }

    /**
     * The entry at xValue; when none is there exactly, the one just above (UP), just below (DOWN)
     * or nearest (CLOSEST). Among entries at the same x, the one closest to closestToY (unless
     * NaN). Null when the set is empty or rounding finds nothing on that side.
     */
    public T getEntryForX(float xValue, float closestToY, Rounding rounding) {
        T best = null;
        for (T e : entries) {
            float dx = e.getX() - xValue;
            if (rounding == Rounding.UP && dx < 0 || rounding == Rounding.DOWN && dx > 0) {
                continue;
            }
            if (best == null) {
                best = e;
                continue;
            }
            float bestDx = Math.abs(best.getX() - xValue);
            if (Math.abs(dx) < bestDx) {
                best = e;
            } else if (Math.abs(dx) == bestDx && !Float.isNaN(closestToY)
                    && Math.abs(e.getY() - closestToY) < Math.abs(best.getY() - closestToY)) {
                best = e;
            }
        }
        return best;
    }
}
