// Stand-in for MPAndroidChart's LineChart (com.github.PhilJay:MPAndroidChart is not served here): keeps the data and settings and draws them.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.ChartTouchListener;
import com.github.mikephil.charting.listener.OnChartGestureListener;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.renderer.LineChartRenderer;
import com.github.mikephil.charting.renderer.XAxisRenderer;
import com.github.mikephil.charting.renderer.YAxisRenderer;
import com.github.mikephil.charting.utils.MPPointD;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.util.ArrayList;

/**
 * A line chart. It keeps its data (LineData) and settings (x axis, left and right y axes, touch,
 * grid background, extra offsets) and draws: the grid background, grid and limit lines (behind or
 * in front of the data as each axis says), each data set as a line with circles on its points,
 * the axis lines, the highlight line of the selected point, and the axis labels through its axis
 * renderers; the data sets themselves are drawn by its LineChartRenderer. A tap selects the point nearest to it (or clears the selection when tapped again), a
 * drag moves the selection along; the listeners hear of it. Zooming is not offered.
 */
public class LineChart extends View {
    private final float density;
    private LineData data;
    /**
     * The description and the legend are kept only so that their settings can be made; onDraw
     * never draws them here, unlike MPAndroidChart, which draws the description text and the
     * legend on the chart.
     */
    private final Description description = new Description();
    private final Legend legend = new Legend();
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis(YAxis.AxisDependency.LEFT);
    private final YAxis axisRight = new YAxis(YAxis.AxisDependency.RIGHT);
    private final ViewPortHandler viewPortHandler = new ViewPortHandler();
    private final Transformer leftAxisTransformer = new Transformer(viewPortHandler);
    private final Transformer rightAxisTransformer = new Transformer(viewPortHandler);
    private XAxisRenderer xAxisRenderer;
    private YAxisRenderer rendererLeftYAxis;
    private YAxisRenderer rendererRightYAxis;
    /**
     * This animator is empty, and the stub has none of MPAndroidChart's animateX or animateY
     * calls, so new data shows at once instead of being animated in.
     */
    private final ChartAnimator animator = new ChartAnimator();
    private LineChartRenderer renderer;
    private boolean touchEnabled = true;
    private boolean dragEnabled = true;
    private boolean scaleEnabled = true;
    private boolean pinchZoom = false;
    private boolean drawGridBackground = false;
    private final Paint gridBackgroundPaint = new Paint();
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float extraLeft;
    private float extraTop;
    private float extraRight;
    private float extraBottom;
    private OnChartValueSelectedListener selectionListener;
    private OnChartGestureListener gestureListener;
    private Highlight highlighted;
    private ChartTouchListener.ChartGesture lastGesture = ChartTouchListener.ChartGesture.NONE;
    private final GestureDetector gestureDetector;
    private float visibleXRangeMinimum = 0f;
    private float visibleXRangeMaximum = 0f;
    private float viewXStart = Float.NaN;
    private float shownXMin;
    private float shownXRange;
    private final ArrayList<Runnable> pendingJobs = new ArrayList<>();

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = getResources().getDisplayMetrics().density;
        gridBackgroundPaint.setColor(Color.rgb(240, 240, 240));
        xAxisRenderer = new XAxisRenderer(viewPortHandler, xAxis, leftAxisTransformer);
        rendererLeftYAxis = new YAxisRenderer(viewPortHandler, axisLeft, leftAxisTransformer);
        rendererRightYAxis = new YAxisRenderer(viewPortHandler, axisRight, rightAxisTransformer);
        renderer = new LineChartRenderer(this, animator, viewPortHandler);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                lastGesture = ChartTouchListener.ChartGesture.SINGLE_TAP;
                if (gestureListener != null) {
                    gestureListener.onChartSingleTapped(e);
                }
                Highlight h = getHighlightByTouchPoint(e.getX(), e.getY());
                highlightValue(h == null || h.equalTo(highlighted) ? null : h, true);
                return true;
            }

            // A double tap only sets the gesture and tells the gesture listener here;
            // MPAndroidChart also zooms in on a double tap while double-tap zoom is on, which is
            // its default.
            @Override
            public boolean onDoubleTap(MotionEvent e) {
                lastGesture = ChartTouchListener.ChartGesture.DOUBLE_TAP;
                if (gestureListener != null) {
                    gestureListener.onChartDoubleTapped(e);
                }
                return true;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                lastGesture = ChartTouchListener.ChartGesture.LONG_PRESS;
                if (gestureListener != null) {
                    gestureListener.onChartLongPressed(e);
                }
            }

            // A fling only sets the gesture and tells the gesture listener here; MPAndroidChart
            // can keep a drag moving with deceleration after a fling, which this chart never does.
            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                lastGesture = ChartTouchListener.ChartGesture.FLING;
                if (gestureListener != null) {
                    gestureListener.onChartFling(e1, e2, velocityX, velocityY);
                }
                return true;
            }
        });
    }

    public Description getDescription() {
        return description;
    }

    public Legend getLegend() {
        return legend;
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public ViewPortHandler getViewPortHandler() {
        return viewPortHandler;
    }

    public Transformer getTransformer(YAxis.AxisDependency which) {
        return which == YAxis.AxisDependency.LEFT ? leftAxisTransformer : rightAxisTransformer;
    }

    public ChartAnimator getAnimator() {
        return animator;
    }

    /** Puts another renderer in charge of drawing the data. */
    public void setRenderer(LineChartRenderer renderer) {
        this.renderer = renderer;
    }

    public void setXAxisRenderer(XAxisRenderer renderer) {
        xAxisRenderer = renderer;
    }

    public void setRendererLeftYAxis(YAxisRenderer renderer) {
        rendererLeftYAxis = renderer;
    }

    public void setTouchEnabled(boolean enabled) {
        touchEnabled = enabled;
    }

    public boolean isDragEnabled() {
        return dragEnabled;
    }

    public void setDragEnabled(boolean enabled) {
        dragEnabled = enabled;
    }

    /**
     * The flag is stored but read nowhere in this stub, so it changes nothing; in MPAndroidChart
     * it turns pinch and double-tap zooming on or off.
     */
    public void setScaleEnabled(boolean enabled) {
        scaleEnabled = enabled;
    }

    /**
     * Stored but never read here; in MPAndroidChart this makes a pinch scale both axes together.
     */
    public void setPinchZoom(boolean enabled) {
        pinchZoom = enabled;
    }

    public void setDrawGridBackground(boolean enabled) {
        drawGridBackground = enabled;
    }

    public void setGridBackgroundColor(int color) {
        gridBackgroundPaint.setColor(color);
    }

    /** Room (dp) added around the content rectangle, beyond what the labels take. */
    public void setExtraOffsets(float left, float top, float right, float bottom) {
        extraLeft = left;
        extraTop = top;
        extraRight = right;
        extraBottom = bottom;
    }

    public OnChartValueSelectedListener getSelectionListener() {
        return selectionListener;
    }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener listener) {
        selectionListener = listener;
    }

    public void setOnChartGestureListener(OnChartGestureListener listener) {
        gestureListener = listener;
    }

    public LineData getData() {
        return data;
    }

    public LineData getLineData() {
        return data;
    }

    /** Takes new data: the selection is cleared and the ranges are worked out from it. */
    public void setData(LineData data) {
        this.data = data;
        highlighted = null;
        notifyDataSetChanged();
    }

    /** Works the axis ranges and the content rectangle out again from the data and settings. */
    public void notifyDataSetChanged() {
        if (data == null) {
            return;
        }
        data.notifyDataChanged();
        xAxis.calculate(data.getXMin(), data.getXMax());
        float leftMin = data.getYMin(YAxis.AxisDependency.LEFT);
        float leftMax = data.getYMax(YAxis.AxisDependency.LEFT);
        float rightMin = data.getYMin(YAxis.AxisDependency.RIGHT);
        float rightMax = data.getYMax(YAxis.AxisDependency.RIGHT);
        // an axis no data set is drawn against takes the other axis' range
        boolean noLeft = leftMin == Float.MAX_VALUE;
        boolean noRight = rightMin == Float.MAX_VALUE;
        axisLeft.calculate(noLeft ? rightMin : leftMin, noLeft ? rightMax : leftMax);
        axisRight.calculate(noRight ? leftMin : rightMin, noRight ? leftMax : rightMax);
        calculateOffsets();
    }

    /**
     * The room for labels is fixed here: 30 dp for each y axis that shows labels and 10 dp plus
     * the x axis y offset for the x labels, on top of the 15 dp minimum and the extra offsets.
     * MPAndroidChart instead measures the label texts with each axis renderer's paint. For
     * example, at density 2 with only the left axis labelled and no extra offsets, the left offset
     * comes to 30 + 60 = 90 px.
     */
    private void calculateOffsets() {
        float min = 15f * density;
        float labelHeight = 10f * density;
        float left = extraLeft * density + min;
        float right = extraRight * density + min;
        float top = extraTop * density + min;
        float bottom = extraBottom * density + min;
        if (axisLeft.isEnabled() && axisLeft.isDrawLabelsEnabled()) {
            left += 30f * density;
        }
        if (axisRight.isEnabled() && axisRight.isDrawLabelsEnabled()) {
            right += 30f * density;
        }
        if (xAxis.isEnabled() && xAxis.isDrawLabelsEnabled()) {
            float room = labelHeight + xAxis.getYOffset() * density;
            if (xAxis.getPosition() == XAxis.XAxisPosition.TOP) {
                top += room;
            } else if (xAxis.getPosition() == XAxis.XAxisPosition.BOTTOM) {
                bottom += room;
            }
        }
        viewPortHandler.setChartDimens(getWidth(), getHeight());
        viewPortHandler.restrainViewPort(left, top, right, bottom);
        float xRange = xAxis.getAxisRange();
        if (visibleXRangeMaximum > 0f && visibleXRangeMaximum < xRange) {
            xRange = Math.max(visibleXRangeMaximum, visibleXRangeMinimum);
        }
        float xMin = xAxis.getAxisMinimum();
        if (!Float.isNaN(viewXStart)) {
            xMin = Math.max(xMin, Math.min(viewXStart, xAxis.getAxisMaximum() - xRange));
        }
        shownXMin = xMin;
        shownXRange = xRange;
        leftAxisTransformer.prepareMatrixValuePx(xMin, xRange, axisLeft.getAxisRange(), axisLeft.getAxisMinimum());
        rightAxisTransformer.prepareMatrixValuePx(xMin, xRange, axisRight.getAxisRange(), axisRight.getAxisMinimum());
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        notifyDataSetChanged();
        if (w > 0 && h > 0) {
            for (Runnable job : pendingJobs) {
                post(job);
            }
            pendingJobs.clear();
        }
    }

    /** Selects a point (null clears the selection) without telling the selection listener. */
    public void highlightValue(Highlight high) {
        highlightValue(high, false);
    }

    public void highlightValue(Highlight high, boolean callListener) {
        Entry entry = null;
        if (high != null && data != null) {
            LineDataSet set = data.getDataSetByIndex(high.getDataSetIndex());
            entry = set == null ? null : set.getEntryForX(high.getX(), high.getY(), DataSet.Rounding.CLOSEST);
        }
        highlighted = entry == null ? null : high;
        if (callListener && selectionListener != null) {
            if (highlighted == null) {
                selectionListener.onNothingSelected();
            } else {
                selectionListener.onValueSelected(entry, highlighted);
            }
        }
        invalidate();
    }

    /** The point whose x lies nearest to the touch (then the nearest in y), or null without data. */
    public Highlight getHighlightByTouchPoint(float x, float y) {
        if (data == null) {
            return null;
        }
        Highlight best = null;
        float bestDx = Float.MAX_VALUE;
        float bestDy = Float.MAX_VALUE;
        for (int i = 0; i < data.getDataSetCount(); i++) {
            LineDataSet set = data.getDataSetByIndex(i);
            if (!set.isHighlightEnabled()) {
                continue;
            }
            Transformer trans = getTransformer(set.getAxisDependency());
            for (Entry e : set.getEntries()) {
                MPPointD p = trans.getPixelForValues(e.getX(), e.getY());
                float dx = Math.abs((float) p.x - x);
                float dy = Math.abs((float) p.y - y);
                if (dx < bestDx || dx == bestDx && dy < bestDy) {
                    bestDx = dx;
                    bestDy = dy;
                    best = new Highlight(e.getX(), e.getY(), (float) p.x, (float) p.y, i, set.getAxisDependency());
                }
            }
        }
        return best;
    }

    /** Keeps the parent from taking the touch events (it may not scroll meanwhile). */
    public void disableScroll() {
        ViewParent parent = getParent();
        if (parent != null) {
            parent.requestDisallowInterceptTouchEvent(true);
        }
    }

    /** Lets the parent take the touch events again. */
    public void enableScroll() {
        ViewParent parent = getParent();
        if (parent != null) {
            parent.requestDisallowInterceptTouchEvent(false);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!touchEnabled || data == null) {
            return super.onTouchEvent(event);
        }
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            lastGesture = ChartTouchListener.ChartGesture.NONE;
            if (gestureListener != null) {
                gestureListener.onChartGestureStart(event, lastGesture);
            }
        }
        gestureDetector.onTouchEvent(event);
        if (action == MotionEvent.ACTION_MOVE && dragEnabled && event.getHistorySize() > 0
                && shownXRange < xAxis.getAxisRange()) {
            // only part of the x range is shown: a drag scrolls it
            lastGesture = ChartTouchListener.ChartGesture.DRAG;
            float dx = event.getX() - event.getHistoricalX(0);
            float width = Math.max(1f, viewPortHandler.getContentRect().width());
            moveViewToX(shownXMin - dx / width * shownXRange);
        } else if (action == MotionEvent.ACTION_MOVE && dragEnabled && event.getHistorySize() > 0) {
            lastGesture = ChartTouchListener.ChartGesture.DRAG;
            Highlight h = getHighlightByTouchPoint(event.getX(), event.getY());
            if (h != null && !h.equalTo(highlighted)) {
                highlightValue(h, true);
            }
        }
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            if (gestureListener != null) {
                gestureListener.onChartGestureEnd(event, lastGesture);
            }
        }
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (data == null) {
            textPaint.setColor(Color.rgb(247, 189, 51));
            textPaint.setTextAlign(Paint.Align.CENTER);
            textPaint.setTextSize(12f * density);
            canvas.drawText("No chart data available.", getWidth() / 2f, getHeight() / 2f, textPaint);
            return;
        }
        calculateOffsets();
        RectF content = viewPortHandler.getContentRect();
        if (drawGridBackground) {
            canvas.drawRect(content, gridBackgroundPaint);
        }
        drawGridAndLimitLines(canvas, true);
        canvas.save();
        canvas.clipRect(content);
        renderer.drawData(canvas);
        renderer.drawExtras(canvas);
        canvas.restore();
        drawGridAndLimitLines(canvas, false);
        drawAxisLines(canvas);
        drawHighlight(canvas);
        if (xAxisRenderer != null) {
            xAxisRenderer.renderAxisLabels(canvas);
        }
        if (rendererLeftYAxis != null) {
            rendererLeftYAxis.renderAxisLabels(canvas);
        }
        if (rendererRightYAxis != null) {
            rendererRightYAxis.renderAxisLabels(canvas);
        }
    }

    private void drawGridAndLimitLines(Canvas canvas, boolean behindData) {
        RectF content = viewPortHandler.getContentRect();
        AxisBase[] axes = {xAxis, axisLeft, axisRight};
        for (AxisBase axis : axes) {
            if (!axis.isEnabled()) {
                continue;
            }
            boolean vertical = axis == xAxis;
            Transformer trans = axis == axisRight ? rightAxisTransformer : leftAxisTransformer;
            if (axis.isDrawGridLinesEnabled() && axis.isDrawGridLinesBehindDataEnabled() == behindData) {
                // Grid lines are drawn in fixed gray at 1 px here, whatever the axis sets;
                // MPAndroidChart takes the grid color and width from each axis.
                linePaint.setStyle(Paint.Style.STROKE);
                linePaint.setColor(Color.GRAY);
                linePaint.setStrokeWidth(1f);
                linePaint.setPathEffect(axis.getGridDashPathEffect());
                for (float value : axis.getLabelValues()) {
                    drawAxisValueLine(canvas, trans, vertical, value, content);
                }
                linePaint.setPathEffect(null);
            }
            if (axis.isDrawLimitLinesBehindDataEnabled() != behindData) {
                continue;
            }
            for (LimitLine line : axis.getLimitLines()) {
                if (!line.isEnabled()) {
                    continue;
                }
                linePaint.setStyle(Paint.Style.STROKE);
                linePaint.setColor(line.getLineColor());
                linePaint.setStrokeWidth(line.getLineWidth() * density);
                linePaint.setPathEffect(line.getDashPathEffect());
                float at = drawAxisValueLine(canvas, trans, vertical, line.getLimit(), content);
                linePaint.setPathEffect(null);
                drawLimitLabel(canvas, line, vertical, at, content);
            }
        }
    }

    /** Draws the line across the content rectangle at one axis value; returns its pixel position. */
    private float drawAxisValueLine(Canvas canvas, Transformer trans, boolean vertical, float value, RectF content) {
        if (vertical) {
            float x = (float) trans.getPixelForValues(value, 0f).x;
            canvas.drawLine(x, content.top, x, content.bottom, linePaint);
            return x;
        }
        float y = (float) trans.getPixelForValues(0f, value).y;
        canvas.drawLine(content.left, y, content.right, y, linePaint);
        return y;
    }

    private void drawLimitLabel(Canvas canvas, LimitLine line, boolean vertical, float at, RectF content) {
        String label = line.getLabel();
        if (label == null || label.isEmpty()) {
            return;
        }
        textPaint.setColor(line.getLineColor());
        textPaint.setTypeface(line.getTypeface());
        textPaint.setTextSize(10f * density);
        float gap = 4f * density;
        LimitLine.LimitLabelPosition position = line.getLabelPosition();
        boolean leftSide = position == LimitLine.LimitLabelPosition.LEFT_TOP;
        boolean below = position == LimitLine.LimitLabelPosition.RIGHT_BOTTOM;
        if (vertical) {
            textPaint.setTextAlign(leftSide ? Paint.Align.RIGHT : Paint.Align.LEFT);
            float x = leftSide ? at - gap : at + gap;
            float y = below ? content.bottom - gap : content.top + textPaint.getTextSize();
            canvas.drawText(label, x, y, textPaint);
        } else {
            textPaint.setTextAlign(leftSide ? Paint.Align.LEFT : Paint.Align.RIGHT);
            float x = leftSide ? content.left + gap : content.right - gap;
            float y = below ? at + gap + textPaint.getTextSize() : at - gap;
            canvas.drawText(label, x, y, textPaint);
        }
    }

    private void drawAxisLines(Canvas canvas) {
        RectF content = viewPortHandler.getContentRect();
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setColor(xAxis.getAxisLineColor());
        linePaint.setStrokeWidth(xAxis.getAxisLineWidth());
        if (xAxis.isEnabled() && xAxis.isDrawAxisLineEnabled()) {
            float y = xAxis.getPosition() == XAxis.XAxisPosition.TOP || xAxis.getPosition() == XAxis.XAxisPosition.TOP_INSIDE
                    ? content.top : content.bottom;
            canvas.drawLine(content.left, y, content.right, y, linePaint);
        }
        if (axisLeft.isEnabled() && axisLeft.isDrawAxisLineEnabled()) {
            linePaint.setColor(axisLeft.getAxisLineColor());
            linePaint.setStrokeWidth(axisLeft.getAxisLineWidth());
            canvas.drawLine(content.left, content.top, content.left, content.bottom, linePaint);
        }
        if (axisRight.isEnabled() && axisRight.isDrawAxisLineEnabled()) {
            linePaint.setColor(axisRight.getAxisLineColor());
            linePaint.setStrokeWidth(axisRight.getAxisLineWidth());
            canvas.drawLine(content.right, content.top, content.right, content.bottom, linePaint);
        }
    }

    /** The selected point's vertical line, when its data set draws highlight indicators. */
    private void drawHighlight(Canvas canvas) {
        if (highlighted == null) {
            return;
        }
        LineDataSet set = data.getDataSetByIndex(highlighted.getDataSetIndex());
        if (set == null || !set.isDrawHighlightIndicatorsEnabled()) {
            return;
        }
        RectF content = viewPortHandler.getContentRect();
        float x = (float) getTransformer(set.getAxisDependency()).getPixelForValues(highlighted.getX(), highlighted.getY()).x;
        // Only a vertical line is drawn here, in a fixed color and at 1 dp. MPAndroidChart takes
        // the color and width from the data set's highlight settings and, by default, draws a
        // horizontal line through the point as well.
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setColor(Color.rgb(255, 187, 115));
        linePaint.setStrokeWidth(1f * density);
        canvas.drawLine(x, content.top, x, content.bottom, linePaint);
    }

    /** Works the content rectangle and the shown ranges out again from the axes as they are now set. */
    public void updateChartLayout() {
        calculateOffsets();
    }

    /** The least and the most of the x range shown at once (0 for no limit). */
    public void setAxisRange(float minXRange, float maxXRange) {
        visibleXRangeMinimum = minXRange;
        visibleXRangeMaximum = maxXRange;
        calculateOffsets();
    }

    /** Shows at most this much of the x range at once; the rest is reached by dragging. */
    public void setVisibleXRangeMaximum(float maxXRange) {
        visibleXRangeMaximum = maxXRange;
        calculateOffsets();
    }

    /** Scrolls the shown x range so that it starts at this x value. */
    public void moveViewToX(float xValue) {
        viewXStart = xValue;
        calculateOffsets();
        invalidate();
    }

    public float getLowestVisibleX() {
        return shownXMin;
    }

    public float getHighestVisibleX() {
        return shownXMin + shownXRange;
    }

    public ViewPortHandler getViewPort() {
        return viewPortHandler;
    }

    /** Jobs (such as moving the view) that wait until the chart has its size. */
    public ArrayList<Runnable> getPendingJobs() {
        return pendingJobs;
    }
}
