/*
 * Draws a horizontal chart axis onto a Canvas: its labels, vertical grid lines and limit lines
 * with captions. Values are mapped to pixels through the transformer, and drawing is clipped to
 * the view port's content rectangle. computeAxis narrows the range to the visible part when
 * zoomed, then computeSize stores the label height that renderAxisLabels uses for inside
 * positions. Paths, rects and arrays are fields reused on every draw.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;

import com.github.mikephil.charting.components.LimitLine.LimitLabelPosition;
import com.github.mikephil.charting.components.XAxis.XAxisPosition;

import java.util.ArrayList;

public class AxisRendererBase extends RendererBase2 {
    public final HorizontalAxis axisSettings;
    public final Path gridPath = new Path();
    /**
     * Reallocated only when the label count changes; it holds an x,y pair per label.
     */
    public float[] gridPositions = new float[2];
    public final RectF gridClipRect = new RectF();

    public final float[] limitPoints = new float[2];
    public final RectF limitClipRect = new RectF();
    public final float[] limitLinePoints = new float[4];
    public final Path limitLinePath = new Path();

    public AxisRendererBase(ViewPortHandler viewPortHandler, HorizontalAxis axisSettings, ActBuddiesListBinding transformer) {
        super(viewPortHandler, transformer, axisSettings);

        this.axisSettings = axisSettings;

        labelPaint.setColor(Color.BLACK);
        labelPaint.setTextAlign(Paint.Align.CENTER);
        labelPaint.setTextSize(ChartUtils.dpToPx(10f));
    }

    @Override
    public final void computeAxis(float min, float max) {
        ViewPortHandler viewPortHandler = (ViewPortHandler) this.viewPortHandler;

        // At a content width of 10 px or less, the caller's range is kept.
        if (viewPortHandler.contentRect.width() > 10f) {
            // only when the chart is not fully zoomed out horizontally
            if (viewPortHandler.scaleX > viewPortHandler.minScaleX || viewPortHandler.minScaleX > 1f) {
                // Pooled points are zeroed, filled from the top-left and top-right content corners
                // and recycled once read. If the view shows values 3 through 7, min and max become
                // 3 and 7 whatever was passed in.
                DoublePoint p1 = (DoublePoint) DoublePoint.pool.acquire();
                p1.x = 0.0;
                p1.y = 0.0;
                transformer.pixelsToValues(viewPortHandler.contentRect.left, viewPortHandler.contentRect.top, p1);
                DoublePoint p2 = (DoublePoint) DoublePoint.pool.acquire();
                p2.x = 0.0;
                p2.y = 0.0;
                transformer.pixelsToValues(viewPortHandler.contentRect.right, viewPortHandler.contentRect.top, p2);
                min = (float) p1.x;
                max = (float) p2.x;
                DoublePoint.pool.recycle(p1);
                DoublePoint.pool.recycle(p2);
            }
        }
        computeSize(min, max);
    }

    @Override
    public final void computeSize(float min, float max) {
        super.computeSize(min, max);
        HorizontalAxis axis = axisSettings;
        String longestLabel = axis.getLongestLabel();
        labelPaint.setTypeface(axis.typeface);
        labelPaint.setTextSize(axis.textSize);
        PixelDimension d = ChartUtils.measureTextSize(labelPaint, longestLabel);
        float labelWidth = d.width;
        // Height is measured on the glyph Q, not on the label, so every label gets the same
        // height.
        float labelHeight = ChartUtils.measureTextHeight(labelPaint, "Q");
        // label size rotated by an angle of zero
        double angle = 0.0F;
        // At angle zero the sine is 0 and the cosine is 1, so a 40 by 12 pixel label stays 40 wide
        // and 12 high.
        float rotatedWidth = Math.abs((float) Math.sin(angle) * labelHeight) + Math.abs((float) Math.cos(angle) * labelWidth);
        float rotatedHeight = Math.abs((float) Math.cos(angle) * labelHeight) + Math.abs((float) Math.sin(angle) * labelWidth);
        PixelDimension s = (PixelDimension) PixelDimension.pool.acquire();
        s.width = rotatedWidth;
        s.height = rotatedHeight;
        // only the rotated height is stored, the other results stay unused
        Math.round(labelWidth);
        Math.round(labelHeight);
        Math.round(s.width);
        // renderAxisLabels adds this height when it places labels inside the content area.
        axis.rotatedLabelHeight = Math.round(s.height);
        PixelDimension.pool.recycle(s);
        PixelDimension.pool.recycle(d);
    }

    /**
     * With a zero offset, the label's top-left lands at (x, y). The offset fractions then shift it
     * left by part of its width and up by part of its line height, so (0.5, 1) centers it on x
     * with its bottom near y.
     */
    public final void drawLabel(Canvas canvas, String label, float x, float y, PixelOffset offset) {
        Paint.FontMetrics fontMetrics = ChartUtils.fontMetrics;
        final float lineHeight = labelPaint.getFontMetrics(fontMetrics);
        Rect bounds = ChartUtils.textBounds;
        labelPaint.getTextBounds(label, 0, label.length(), bounds);

        // Subtracting bounds.left removes the side bearing. Negating the ascent lowers the
        // baseline so the text top sits on y.
        float xOffset = 0.0f - bounds.left;
        float yOffset = -fontMetrics.ascent + 0.0f;
        // The offsets assume left alignment, so the paint's alignment is switched here and
        // restored after drawing.
        Paint.Align originalTextAlign = labelPaint.getTextAlign();
        labelPaint.setTextAlign(Paint.Align.LEFT);
        if (offset.x != 0.0f || offset.y != 0.0f) {
            xOffset -= bounds.width() * offset.x;
            yOffset -= lineHeight * offset.y;
        }
        canvas.drawText(label, xOffset + x, yOffset + y, labelPaint);
        labelPaint.setTextAlign(originalTextAlign);
    }

    /**
     * Draws each entry's label at its pixel x and the fixed y, skipping any x that the view port
     * reports as out of bounds.
     */
    public final void drawLabels(Canvas canvas, float fixedPosition, PixelOffset anchor) {
        final HorizontalAxis axis = axisSettings;
        int count = axis.labelCount * 2;
        float[] positions = new float[count];
        for (int i = 0; i < count; i += 2) {
            positions[i] = axis.entries[i / 2];
        }
        transformer.valuesToPixels(positions);

        for (int i = 0; i < count; i += 2) {
            float x = positions[i];
            ViewPortHandler viewPortHandler = (ViewPortHandler) this.viewPortHandler;

            if (viewPortHandler.isInBoundsX(x)) {
                int index = i / 2;
                String label = axis.getDefaultFormatter().format(axis.entries[index]);

                // When centered, the last of two or more labels moves left by half its width if it
                // is wider than twice the right margin and would pass the chart edge. With chart
                // width 400, content right 380 and a 50 px label at x 390, x becomes 365.
                // Otherwise the first label moves right by half its width, and this also covers a
                // single label.
                if (axis.centered) {
                    int labelCount = axis.labelCount;
                    if (index == labelCount - 1 && labelCount > 1) {
                        float width = (int) labelPaint.measureText(label);
                        float chartWidth = viewPortHandler.chartWidth;
                        if (width > (chartWidth - viewPortHandler.contentRect.right) * 2.0f
                                && x + width > chartWidth) {
                            x -= width / 2.0f;
                        }
                    } else if (i == 0) {
                        x += (int) labelPaint.measureText(label) / 2.0f;
                    }
                }
                drawLabel(canvas, label, x, fixedPosition, anchor);
            }
        }
    }

    public void renderAxisLabels(Canvas c) {
        HorizontalAxis xAxis = axisSettings;
        // Nothing is drawn unless the axis is enabled and drawTicks is set.
        if (!xAxis.enabled || !xAxis.drawTicks)
            return;

        float yOffset = xAxis.labelOffset;

        labelPaint.setTypeface(xAxis.typeface);
        labelPaint.setTextSize(xAxis.textSize);
        labelPaint.setColor(xAxis.textColor);

        PixelOffset pointF = PixelOffset.obtain(0f, 0f);

        // Anchor y 1 hangs the text above the fixed y, and 0 puts it below. The inside positions
        // add the label height so the text stays within the content area.
        if (xAxis.position == XAxisPosition.TOP) {
            pointF.x = 0.5f;
            pointF.y = 1.0f;
            drawLabels(c, ((ViewPortHandler) viewPortHandler).contentRect.top - yOffset, pointF);
        } else if (xAxis.position == XAxisPosition.TOP_INSIDE) {
            pointF.x = 0.5f;
            pointF.y = 1.0f;
            drawLabels(c, ((ViewPortHandler) viewPortHandler).contentRect.top + yOffset + xAxis.rotatedLabelHeight, pointF);
        } else if (xAxis.position == XAxisPosition.BOTTOM) {
            pointF.x = 0.5f;
            pointF.y = 0.0f;
            drawLabels(c, ((ViewPortHandler) viewPortHandler).contentRect.bottom + yOffset, pointF);
        } else if (xAxis.position == XAxisPosition.BOTTOM_INSIDE) {
            pointF.x = 0.5f;
            pointF.y = 0.0f;
            drawLabels(c, ((ViewPortHandler) viewPortHandler).contentRect.bottom - yOffset - xAxis.rotatedLabelHeight, pointF);
        } else { // BOTH SIDED
            pointF.x = 0.5f;
            pointF.y = 1.0f;
            drawLabels(c, ((ViewPortHandler) viewPortHandler).contentRect.top - yOffset, pointF);
            pointF.x = 0.5f;
            pointF.y = 0.0f;
            drawLabels(c, ((ViewPortHandler) viewPortHandler).contentRect.bottom + yOffset, pointF);
        }
        PixelOffset.pool.recycle(pointF);
    }

    public final void renderGridLines(Canvas c) {
        HorizontalAxis axis = axisSettings;
        // Grid lines depend on drawLabels and enabled, not on drawTicks.
        if (!axis.drawLabels || !axis.enabled) {
            return;
        }
        final int clipRestoreCount = c.save();
        gridClipRect.set(((ViewPortHandler) viewPortHandler).contentRect);
        // A negative inset widens the clip by the line width on both sides, so lines at the left
        // or right edge are not cut off.
        gridClipRect.inset(-this.axis.axisLineWidth, 0.f);
        c.clipRect(gridClipRect);
        if (gridPositions.length != this.axis.labelCount * 2)
            gridPositions = new float[axis.labelCount * 2];

        float[] positions = gridPositions;

        for (int i = 0; i < positions.length; i += 2) {
            // Both slots get the entry value, but only the transformed x places the vertical line.
            positions[i] = axis.entries[i / 2];
            positions[i + 1] = axis.entries[i / 2];
        }
        transformer.valuesToPixels(positions);
        gridPaint.setColor(axis.labelColor);
        gridPaint.setStrokeWidth(axis.axisLineWidth);
        gridPaint.setPathEffect(axis.gridDashPath);
        Path gridLinePath = gridPath;
        gridLinePath.reset();
        for (int i = 0; i < positions.length; i += 2) {
            float x = positions[i];
            float y = positions[i + 1];

            // Each line spans the full content height and is drawn and reset on its own, so the
            // path holds one segment at a time.
            gridLinePath.moveTo(x, ((ViewPortHandler) viewPortHandler).contentRect.bottom);
            gridLinePath.lineTo(x, ((ViewPortHandler) viewPortHandler).contentRect.top);
            c.drawPath(gridLinePath, gridPaint);
            gridLinePath.reset();
        }
        c.restoreToCount(clipRestoreCount);
    }

    public final void renderLimitLines(Canvas c) {
        ArrayList limitLines = axisSettings.limitLines;

        // A null or empty list draws nothing.
        if (limitLines == null || limitLines.size() <= 0)
            return;
        float[] pts = limitPoints;
        pts[0] = 0f;
        pts[1] = 0f;

        for (int i = 0; i < limitLines.size(); i++) {
            LimitLine l = (LimitLine) limitLines.get(i);
            if (!l.enabled)
                continue;
            // Each enabled line gets its own save, widened clip and restore, so one line's clip
            // does not carry over to the next.
            int clipRestoreCount = c.save();
            limitClipRect.set(((ViewPortHandler) viewPortHandler).contentRect);
            limitClipRect.inset(-l.lineWidth, 0.f);
            c.clipRect(limitClipRect);
            pts[0] = l.limit;
            pts[1] = 0f;
            transformer.valuesToPixels(pts);
            limitLinePoints[0] = pts[0];
            limitLinePoints[1] = ((ViewPortHandler) viewPortHandler).contentRect.top;
            limitLinePoints[2] = pts[0];
            limitLinePoints[3] = ((ViewPortHandler) viewPortHandler).contentRect.bottom;
            Path limitLine = limitLinePath;
            limitLine.reset();
            limitLine.moveTo(limitLinePoints[0], limitLinePoints[1]);
            limitLine.lineTo(limitLinePoints[2], limitLinePoints[3]);
            Paint linePaint = limitLinePaint;
            linePaint.setStyle(Paint.Style.STROKE);
            linePaint.setColor(l.lineColor);
            linePaint.setStrokeWidth(l.lineWidth);
            linePaint.setPathEffect(l.pathEffect);
            c.drawPath(limitLine, linePaint);
            float yOffset = l.labelOffsetY + 2.0f;
            String label = l.label;
            // Empty labels are skipped. The line paint is reused for the text, so its style, dash
            // effect, color, width and size are reset first.
            if (label != null && !label.equals("")) {
                linePaint.setStyle(l.labelStyle);
                linePaint.setPathEffect(null);
                linePaint.setColor(l.textColor);
                linePaint.setStrokeWidth(0.5f);
                linePaint.setTextSize(l.textSize);
                // With line width 1, labelOffsetX 5 and the line at x 200, right-side text starts
                // at 206 and left-side text ends at 194.
                float xOffset = l.lineWidth + l.labelOffsetX;
                // The top positions lower the baseline by the text height, so the text top sits
                // yOffset below the content top. The bottom positions put the baseline yOffset
                // above the content bottom, and any other position falls to the left-bottom case.
                if (l.labelPosition == LimitLabelPosition.RIGHT_TOP) {
                    float labelLineHeight = ChartUtils.measureTextHeight(linePaint, label);
                    linePaint.setTextAlign(Paint.Align.LEFT);
                    c.drawText(label, pts[0] + xOffset, ((ViewPortHandler) viewPortHandler).contentRect.top + yOffset + labelLineHeight, linePaint);
                } else if (l.labelPosition == LimitLabelPosition.RIGHT_BOTTOM) {
                    linePaint.setTextAlign(Paint.Align.LEFT);
                    c.drawText(label, pts[0] + xOffset, ((ViewPortHandler) viewPortHandler).contentRect.bottom - yOffset, linePaint);
                } else if (l.labelPosition == LimitLabelPosition.LEFT_TOP) {
                    linePaint.setTextAlign(Paint.Align.RIGHT);
                    float labelLineHeight = ChartUtils.measureTextHeight(linePaint, label);
                    c.drawText(label, pts[0] - xOffset, ((ViewPortHandler) viewPortHandler).contentRect.top + yOffset + labelLineHeight, linePaint);
                } else {
                    linePaint.setTextAlign(Paint.Align.RIGHT);
                    c.drawText(label, pts[0] - xOffset, ((ViewPortHandler) viewPortHandler).contentRect.bottom - yOffset, linePaint);
                }
            }
            c.restoreToCount(clipRestoreCount);
        }
    }
}
