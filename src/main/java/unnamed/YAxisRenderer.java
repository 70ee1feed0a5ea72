/*
 * Draws a chart's Y axis onto a Canvas: tick labels, the vertical axis line, horizontal grid
 * lines, and limit lines with optional labels. The label and grid passes share transformPositions,
 * which hands axis.entries to the transformer and caches the resulting array in
 * transformedPositions. Horizontal placement comes from the viewport's content rectangle and from
 * whether the axis depends on the left or the right side. The grid and limit-line passes save the
 * canvas, clip it to the content rectangle widened vertically, and restore it when done.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import com.github.mikephil.charting.components.LimitLine.LimitLabelPosition;
import com.github.mikephil.charting.components.YAxis.AxisDependency;
import com.github.mikephil.charting.components.YAxis.YAxisLabelPosition;

import java.util.ArrayList;

public class YAxisRenderer extends RendererBase2 {
    /**
     * Reused for every grid line and reset after each draw, so no path segments carry over between
     * lines.
     */
    public final Path gridLinePath = new Path();
    public final YAxis axis;
    public final RectF clipRect = new RectF();
    /**
     * An interleaved x,y buffer with one pair per entry; it is replaced only when the entry count
     * changes.
     */
    public float[] transformedPositions = new float[2];
    public final Path limitLinePath;
    /**
     * A two-element x,y buffer for the current limit line's value, handed to the transformer for
     * each line.
     */
    public final float[] limitLinePoints;
    public final RectF limitClipRect;

    public YAxisRenderer(
            final ViewPortHandler viewPortHandler,
            final YAxis yAxis,
            final ActBuddiesListBinding transformer) {

        super(viewPortHandler, transformer, yAxis);
        new Path();
        new RectF();
        limitLinePath = new Path();
        limitLinePoints = new float[2];
        limitClipRect = new RectF();
        this.axis = yAxis;

        // Paint setup runs only when a viewport handler is given. The label paint then defaults to
        // black text at 10 dp.
        if (viewPortHandler != null) {

            labelPaint.setColor(Color.BLACK);
            labelPaint.setTextSize(ChartUtils.dpToPixel(10f));

            Paint axisLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            axisLinePaint.setColor(Color.GRAY);
            axisLinePaint.setStrokeWidth(1f);
            axisLinePaint.setStyle(Paint.Style.STROKE);
        }
    }

    /**
     * Transforms an array of all axis entries into a pixel array.
     *
     * @return pixel positions of all entries
     */
    public final float[] transformPositions() {

        // The buffer holds two floats per entry, so 5 entries need 10 slots; a new array is made
        // only when that size differs.
        if (transformedPositions.length != axis.entryCount * 2) {

            transformedPositions = new float[axis.entryCount * 2];
        }

        final float[] positions = transformedPositions;

        // i steps by 2, so entry i/2 goes into slot i+1. Slot i keeps its previous value, which is
        // 0 in a fresh array.
        for (int i = 0; i < positions.length; i += 2) {

            // only fill y values, x values are not needed for y-labels
            positions[i + 1] = axis.entries[i / 2];
        }

        // The same array is passed to the transformer and then returned, so callers receive the
        // cached buffer, which the next call reuses.
        transformer.pointValuesToPixel(positions);

        return positions;
    }

    public void renderLabels(final Canvas c) {

        if (!axis.enabled || !axis.drawTicks) return;

        float[] positions = transformPositions();

        labelPaint.setTypeface(axis.typeface);
        labelPaint.setTextSize(axis.textSize);
        labelPaint.setColor(axis.textColor);

        final float labelXPos;
        final float offset = axis.xOffset;
        // The height of "A" divided by 2.5, plus yOffset, moves each label's baseline below its
        // tick's y. For example, a 25 px height with yOffset 0 gives 10 px.
        final float textHeight = ChartUtils.calcTextHeight(labelPaint, "A") / 2.5f + axis.yOffset;
        final AxisDependency dependency = axis.axisDependency;
        final YAxisLabelPosition yAxisLabelPosition = axis.labelPosition;
        final ViewPortHandler viewPortHandler = (ViewPortHandler) this.viewPortHandler;

        // There are four cases. On a left axis, outside labels are right-aligned and end offset px
        // left of the content area, while inside labels start offset px right of its left edge.
        // The right axis mirrors this: with contentRect.right 300 and offset 5, outside labels
        // start left-aligned at x 305.
        if (dependency == AxisDependency.LEFT) {
            if (yAxisLabelPosition == YAxisLabelPosition.OUTSIDE_CHART) {
                labelPaint.setTextAlign(Paint.Align.RIGHT);
                labelXPos = viewPortHandler.contentRect.left - offset;
            } else {
                labelPaint.setTextAlign(Paint.Align.LEFT);
                labelXPos = viewPortHandler.contentRect.left + offset;
            }
        } else {
            if (yAxisLabelPosition == YAxisLabelPosition.OUTSIDE_CHART) {
                labelPaint.setTextAlign(Paint.Align.LEFT);
                labelXPos = viewPortHandler.contentRect.right + offset;
            } else {
                labelPaint.setTextAlign(Paint.Align.RIGHT);
                labelXPos = viewPortHandler.contentRect.right - offset;
            }
        }

        // Turning off the first or last label shrinks the index range. For example, 6 entries with
        // both flags off draw indices 1 to 4.
        final int from;
        if (axis.drawFirstLabel) {
            from = 0;
        } else {
            from = 1;
        }

        final int to;
        if (axis.drawLastLabel) {
            to = axis.entryCount;
        } else {
            to = axis.entryCount - 1;
        }

        // draw the y-labels on the computed x-position
        for (int i = from; i < to; i++) {

            final String label;
            // Guards the entries lookup, so an index outside entries draws an empty label.
            if (i >= 0 && i < axis.entries.length) {
                label = axis.getDefaultFormatter().formatValue(axis.entries[i]);
            } else {
                label = "";
            }

            // Reads entry i's pixel y from its odd slot in the interleaved buffer.
            final float y = positions[i * 2 + 1] + textHeight;

            c.drawText(label, labelXPos, y, labelPaint);
        }
    }

    public final void renderAxisLine(final Canvas c) {

        if (!axis.enabled || !axis.drawAxisLine) return;

        paintAxisLine.setColor(axis.defaultLabelColor);
        paintAxisLine.setStrokeWidth(axis.defaultLineWidth);

        final ViewPortHandler viewPortHandler = (ViewPortHandler) this.viewPortHandler;

        // Draws one vertical line along the left or right edge of the content rectangle, from its
        // top to its bottom.
        if (axis.axisDependency == AxisDependency.LEFT) {

            c.drawLine(viewPortHandler.contentRect.left, viewPortHandler.contentRect.top, viewPortHandler.contentRect.left,
                    viewPortHandler.contentRect.bottom, paintAxisLine);
        } else {

            c.drawLine(
                    viewPortHandler.contentRect.right,
                    viewPortHandler.contentRect.top,
                    viewPortHandler.contentRect.right,
                    viewPortHandler.contentRect.bottom,
                    paintAxisLine);
        }
    }

    public final void renderGridLines(final Canvas c) {

        if (!axis.enabled || !axis.drawLabels) return;

        // The canvas state is saved so the clip below can be undone by restoreToCount at the end;
        // otherwise the clip would also cut off later drawing.
        final int clipRestoreCount = c.save();
        final ViewPortHandler viewPortHandler = (ViewPortHandler) this.viewPortHandler;
        clipRect.set(viewPortHandler.contentRect);
        final float length = axisBase.axisLineWidth;
        // A negative vertical inset grows the clip by axisLineWidth above and below. For example,
        // a 100..400 content area with width 2 becomes 98..402, so lines lying on the edges are
        // not cut off.
        clipRect.inset(0, -length);
        c.clipRect(clipRect);

        final float[] positions = transformPositions();

        // draw the horizontal grid
        paintGrid.setColor(axis.labelColor);
        paintGrid.setStrokeWidth(axis.axisLineWidth);
        paintGrid.setPathEffect(axis.gridDashPath);

        Path gridLinePath = this.gridLinePath;
        gridLinePath.reset();

        // Each entry becomes one full-width horizontal line at its pixel y. The path is drawn and
        // then reset for every line, so each drawPath call holds a single segment.
        for (int i = 0; i < positions.length; i += 2) {

            gridLinePath.moveTo(viewPortHandler.contentRect.left, positions[i + 1]);
            gridLinePath.lineTo(viewPortHandler.contentRect.right, positions[i + 1]);
            c.drawPath(gridLinePath, paintGrid);
            gridLinePath.reset();
        }

        c.restoreToCount(clipRestoreCount);
    }

    /**
     * Draws the LimitLines associated with this axis and their labels to the screen.
     *
     * @param c
     */
    public final void renderLimitLines(final Canvas c) {

        ArrayList limitLines = axis.limitLines;

        // A null or empty list draws nothing and leaves the canvas untouched.
        if (limitLines == null || limitLines.size() <= 0) return;

        float[] pts = this.limitLinePoints;
        // The x slot is cleared once before the loop; after that, only the y slot is written for
        // each line.
        pts[0] = 0;
        pts[1] = 0;

        Path limitLinePath = this.limitLinePath;
        limitLinePath.reset();

        for (int i = 0; i < limitLines.size(); i++) {

            LimitLine limitLine = (LimitLine) limitLines.get(i);

            // Disabled lines are skipped before the save, so they need no restore.
            if (!limitLine.enabled) continue;

            // Each enabled line gets its own save, clip and restore, with the clip widened
            // vertically by that line's width.
            int clipRestoreCount = c.save();
            final ViewPortHandler viewPortHandler = (ViewPortHandler) this.viewPortHandler;
            limitClipRect.set(viewPortHandler.contentRect);
            limitClipRect.inset(0.f, -limitLine.lineWidth);
            c.clipRect(limitClipRect);

            paintLimitLine.setStyle(Paint.Style.STROKE);
            paintLimitLine.setColor(limitLine.lineColor);
            paintLimitLine.setStrokeWidth(limitLine.lineWidth);
            paintLimitLine.setPathEffect(limitLine.dashPathEffect);

            // The limit value goes into the y slot, and the transformer is applied before the path
            // reads it.
            pts[1] = limitLine.limit;

            transformer.pointValuesToPixel(pts);

            limitLinePath.moveTo(viewPortHandler.contentRect.left, pts[1]);
            limitLinePath.lineTo(viewPortHandler.contentRect.right, pts[1]);

            c.drawPath(limitLinePath, paintLimitLine);
            limitLinePath.reset();

            // The text pass runs only when the label is neither null nor empty.
            final String label = limitLine.label;

            // draw the label if one is set
            if (label != null && !label.equals("")) {

                // The shared paint switches from stroke settings to text settings here. The next
                // line's stroke settings are set again at the top of the loop, so they are not
                // lost.
                paintLimitLine.setStyle(limitLine.textStyle);
                paintLimitLine.setPathEffect(null);
                paintLimitLine.setColor(limitLine.textColor);
                paintLimitLine.setTypeface(limitLine.typeface);
                paintLimitLine.setStrokeWidth(0.5f);
                paintLimitLine.setTextSize(limitLine.textSize);

                final float labelLineHeight = ChartUtils.calcTextHeight(paintLimitLine, label);
                final float xOffset = ChartUtils.dpToPixel(4f) + limitLine.xOffset;
                // yOffset is the line width plus the text height plus the configured offset, and
                // the top positions add labelLineHeight back. For example, width 2, height 12 and
                // offset 0 put top baselines 2 px above pts[1] and bottom baselines 14 px below
                // it.
                final float yOffset = limitLine.lineWidth + labelLineHeight + limitLine.yOffset;

                // Horizontally, the label sits 4 dp plus the line's xOffset in from the right or
                // left edge, with the text aligned to that edge.
                if (limitLine.labelPosition == LimitLabelPosition.RIGHT_TOP) {

                    paintLimitLine.setTextAlign(Paint.Align.RIGHT);

                    c.drawText(
                            label,
                            viewPortHandler.contentRect.right - xOffset,
                            pts[1] - yOffset + labelLineHeight,
                            paintLimitLine);

                } else if (limitLine.labelPosition == LimitLabelPosition.RIGHT_BOTTOM) {

                    paintLimitLine.setTextAlign(Paint.Align.RIGHT);

                    c.drawText(
                            label,
                            viewPortHandler.contentRect.right - xOffset,
                            pts[1] + yOffset,
                            paintLimitLine);

                } else if (limitLine.labelPosition == LimitLabelPosition.LEFT_TOP) {

                    paintLimitLine.setTextAlign(Paint.Align.LEFT);

                    c.drawText(
                            label,
                            viewPortHandler.contentRect.left + xOffset,
                            pts[1] - yOffset + labelLineHeight,
                            paintLimitLine);

                } else {

                    // Any position not matched above is drawn left-aligned below the line.
                    paintLimitLine.setTextAlign(Paint.Align.LEFT);

                    c.drawText(
                            label,
                            viewPortHandler.contentRect.left + xOffset,
                            pts[1] + yOffset,
                            paintLimitLine);
                }
            }

            // Undoes this line's clip before the next limit line is handled.
            c.restoreToCount(clipRestoreCount);
        }
    }
}
