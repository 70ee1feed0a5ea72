// Stand-in for MPAndroidChart's LineDataSet (com.github.PhilJay:MPAndroidChart is not served here).
package com.github.mikephil.charting.data;

import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.Drawable;

import java.util.List;

/** A data set drawn as a line: its width and mode, the circles on its points, filling below it, the highlight lines. */
public class LineDataSet extends DataSet<Entry> {

    /** How the points are joined. */
    public enum Mode {
        LINEAR
    }

    private Mode mode = Mode.LINEAR;
    private float lineWidth = 1f;
    private int circleColor = Color.rgb(140, 234, 255);
    private int circleHoleColor = Color.WHITE;
    private boolean drawCircles = true;
    private boolean drawCircleHole = true;
    private boolean drawFilled = false;
    private boolean drawVerticalHighlight = true;
    private boolean drawHorizontalHighlight = true;
    private float circleRadius = 4f * Resources.getSystem().getDisplayMetrics().density;
    private Drawable fillDrawable;
    private int valueTextColor = Color.BLACK;

    public LineDataSet(String label, List<Entry> entries) {
        super(label, entries);
    }

    public Mode getMode() {
        return mode;
    }

    public void setMode(Mode mode) {
        this.mode = mode;
    }

    public float getLineWidth() {
        return lineWidth;
    }

    /** Widths are kept between 0 and 10. */
    public void setLineWidth(float width) {
        lineWidth = Math.max(0f, Math.min(10f, width));
    }

    public int getCircleColor() {
        return circleColor;
    }

    public void setCircleColor(int color) {
        circleColor = color;
    }

    public int getCircleHoleColor() {
        return circleHoleColor;
    }

    public void setCircleHoleColor(int color) {
        circleHoleColor = color;
    }

    public void setDrawCircles(boolean enabled) {
        drawCircles = enabled;
    }

    public boolean isDrawCirclesEnabled() {
        return drawCircles;
    }

    public void setDrawCircleHole(boolean enabled) {
        drawCircleHole = enabled;
    }

    public boolean isDrawCircleHoleEnabled() {
        return drawCircleHole;
    }

    public void setDrawFilled(boolean enabled) {
        drawFilled = enabled;
    }

    public boolean isDrawFilledEnabled() {
        return drawFilled;
    }

    public void setDrawHighlightIndicators(boolean enabled) {
        drawVerticalHighlight = enabled;
        drawHorizontalHighlight = enabled;
    }

    public boolean isDrawHighlightIndicatorsEnabled() {
        return drawVerticalHighlight;
    }

    /** Whether the selected point gets its vertical line. */
    public boolean getDrawVerticalHighlight() {
        return drawVerticalHighlight;
    }

    public void setDrawVerticalHighlight(boolean enabled) {
        drawVerticalHighlight = enabled;
    }

    public boolean getDrawHorizontalHighlight() {
        return drawHorizontalHighlight;
    }

    public void setDrawHorizontalHighlight(boolean enabled) {
        drawHorizontalHighlight = enabled;
    }

    /** The line's colour (the data set's colour). */
    public void setLineColor(int color) {
        setColor(color);
    }

    /** Puts the circle colour back to the default. */
    public void resetCircleColors() {
        circleColor = Color.rgb(140, 234, 255);
    }

    /** Puts the value text colour back to the default. */
    public void resetValueColors() {
        valueTextColor = Color.BLACK;
    }

    public int getValueTextColor() {
        return valueTextColor;
    }

    /** The circle radius in pixels. */
    public float getCircleRadius() {
        return circleRadius;
    }

    public void setCircleRadius(float radius) {
        circleRadius = radius;
    }

    /** What fills the area below the line (instead of the line's colour); null fills with the colour. */
    public Drawable getFillDrawable() {
        return fillDrawable;
    }

    public void setFillDrawable(Drawable drawable) {
        fillDrawable = drawable;
    }
}
