/*
 * Draws a week-by-week score line chart in which each point's x value is that week's index in the
 * list given to populateChart, so a tapped point leads straight back to its WDSInsightsModel and
 * the binder. Nothing shows until populateChart runs. It stores the binder, styles both axes and
 * builds x labels for the chosen resolution. It then adds five colored band lines, splits the
 * weeks into a scored series and a flat series at 100, and highlights the final week. onTouchEvent
 * keeps the gesture's start point and direction in fields between events and uses them to decide
 * whether a drag belongs to the chart (horizontal) or to the scrolling parent (vertical).
 */
package com.bellezo.app.helper.chart

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.components.LimitLine
import com.github.mikephil.charting.components.XAxis.XAxisPosition
import com.github.mikephil.charting.components.YAxis.AxisDependency
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.listener.OnChartValueSelectedListener
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.data.LineDataSet.Mode
import com.bellezo.app.R
import com.bellezo.app.activities.application.App
import com.bellezo.app.fragments.insights.WdsInsightsBinder
import com.bellezo.app.framework.insights.WDSInsightsModel
import com.bellezo.app.helper.insights.InsightHelper.DataResolution
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Locale
import kotlin.math.abs
import unnamed.FontLoader
import unnamed.MonthLabelRenderer
import unnamed.CustomYAxisRenderer
import unnamed.HighlightLineRenderer

class WDSChart(context: Context, attrs: AttributeSet?) : LineChart(context, attrs) {

    companion object {
        const val INITIAL_INDEX = 0
    }

    /**
     * Set on every populateChart call and read by the selection callback, so it stays null until
     * the chart is first populated.
     */
    private var chartListener: WdsInsightsBinder? = null
    private var selectionHighlight: HighlightLineRenderer? = null
    /**
     * Per-gesture state holding the ACTION_DOWN point and whether the drag direction is fixed yet;
     * ACTION_DOWN and UP/CANCEL both reset it.
     */
    private var touchStartX = 0f
    private var touchStartY = 0f
    private var isHorizontalSwipe = false
    private var isGestureDecided = false

    /**
     * The right axis gets this fixed range at the end of populateChart, whatever the actual scores
     * are.
     */
    private val axisMinValue = 30f
    private val axisMaxValue = 100f
    /**
     * Band boundaries: each value becomes a colored limit line and is also handed, with its text,
     * to CustomYAxisRenderer.
     */
    private val axisLabels = listOf(
        Pair(30f, "30"),
        Pair(51f, "51"),
        Pair(65f, "65"),
        Pair(85f, "85"),
        Pair(100f, "100")
    )

    /**
     * Keyed by the same float values as axisLabels, so the limit-line loop finds a color for each
     * band; a value missing here falls back to gray. The colors are read through App.instance when
     * the view is constructed.
     */
    private val axisColors: Map<Number, Int> = mapOf(
        30f to App.instance.getColor(R.color.chart_color_progress_1),
        51f to App.instance.getColor(R.color.chart_color_progress_2),
        65f to App.instance.getColor(R.color.chart_color_progress_3),
        85f to App.instance.getColor(R.color.chart_color_progress_4),
        100f to App.instance.getColor(R.color.chart_color_progress_5)
    )
    /**
     * Distance in pixels a finger must move before onTouchEvent commits to horizontal or vertical.
     */
    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop

    /**
     * Rebuilds the whole chart for one list and resolution; a second call replaces the data,
     * labels and highlight. List order matters because each item's position becomes its x value.
     */
    fun populateChart(
        wdsSubListArray: List<WDSInsightsModel>,
        dataResolution: DataResolution,
        listener: WdsInsightsBinder
    ) {
        chartListener = listener
        // setup chart defaults
        description?.isEnabled = false
        setTouchEnabled(true)
        setDragEnabled(true)
        setScaleEnabled(false)
        setPinchZoom(false)
        setDrawGridBackground(false)
        setGridBackgroundColor(Color.WHITE)
        setBackgroundColor(Color.WHITE)

        setOnChartValueSelectedListener(object : OnChartValueSelectedListener {
            // The selected week goes to the binder, which shows that week's details.
            override fun onValueSelected(e: Entry?, h: Highlight?) {
                // Entry x is the week index written in the data loop below, so entries from either
                // data set resolve against the same list; a missing entry or an index outside the
                // list binds nothing.
                chartListener?.bindModel(wdsSubListArray.getOrNull(e?.x?.toInt() ?: return) ?: return)
            }

            override fun onNothingSelected() {}
        })

        val xAxis = xAxis
        xAxis?.isEnabled = true
        xAxis?.resetStyle()
        xAxis?.setDrawGridLines(false)
        xAxis?.setDrawLabels(true)
        xAxis?.setDrawAxisLine(false)
        xAxis?.position = XAxisPosition.BOTTOM
        xAxis?.setDrawLimitLinesBehindData(true)
        xAxis?.setAvoidFirstLastClipping(true)
        xAxis?.typeface = FontLoader.load(R.font.manrope_semibold, App.instance)
        xAxis?.yOffset = 15f

        // Maps list index to label text; only indices present in this map get an x label.
        val monthLabels: Map<Int, String> = when (dataResolution) {
            DataResolution.THREE_MONTH,
            DataResolution.SIX_MONTH,
            DataResolution.ONE_YEAR -> {
                val monthKeyMap = linkedMapOf<Int, String>()
                val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.US)
                val calendar = Calendar.getInstance()

                // -1 matches no real month or year, so the first week that parses always starts a
                // label.
                var currentMonth = -1
                var currentYear = -1

                // Records the index of the first week of each new month; weeks in January,
                // February, February, March give {0: Jan, 1: Feb, 3: Mar}. Comparing the year as
                // well makes the same month a year later a new label. A week whose date does not
                // parse is skipped.
                wdsSubListArray.forEachIndexed { index, item ->
                    val date = calendar.apply {
                        time = dateFormat.parse(item.weekStartDate) ?: return@forEachIndexed
                    }
                    val month = calendar[Calendar.MONTH]
                    val year = calendar[Calendar.YEAR]
                    if (month != currentMonth || year != currentYear) {
                        currentMonth = month
                        currentYear = year
                        monthKeyMap[index] =
                            SimpleDateFormat("MMM", Locale.US).format(date.time)
                    }
                }

                // linkedMapOf keeps insertion order, so take and filterIndexed below work from the
                // earliest month onward.
                when (dataResolution) {
                    DataResolution.THREE_MONTH -> {
                        val entries = monthKeyMap.entries.toList()
                        // Keeps at most the first three month labels; both branches give the same
                        // result.
                        if (entries.size > 3) entries.take(3).associate { it.key to it.value }
                        else entries.associate { it.key to it.value }
                    }

                    DataResolution.SIX_MONTH -> {
                        val entries = monthKeyMap.entries.toList()
                        entries.take(6).associate { it.key to it.value }
                    }

                    DataResolution.ONE_YEAR -> {
                        // Keeps every other month start, counting from the first: twelve labels
                        // Jan to Dec keep Jan, Mar, May, Jul, Sep and Nov.
                        val entries = monthKeyMap.entries.toList().filterIndexed { index, _ -> index % 2 == 0 }
                        entries.associate { it.key to it.value }
                    }

                    else -> emptyMap()
                }
            }

            DataResolution.ONE_MONTH -> {
                val totalWeeks = wdsSubListArray.size

                // Five label positions at the start, quarters and end. With 9 weeks they are 0, 2,
                // 4, 6 and 8; with 1 week all are 0, so one label is written; an empty list writes
                // no label.
                val importantIndices = listOf(
                    0,
                    totalWeeks / 4,
                    totalWeeks / 2,
                    (totalWeeks * 3) / 4,
                    totalWeeks - 1
                )

                val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.US)
                val labelMap = mutableMapOf<Int, String>()
                // Indices outside the list are dropped, and equal indices write the same key; 4
                // weeks give 0, 1, 2, 3, 3, so four labels.
                importantIndices.filter { it in wdsSubListArray.indices }.forEach { index ->
                    val date = Calendar.getInstance().apply {
                        time = dateFormat.parse(wdsSubListArray[index].weekStartDate)!!
                    }

                    val label = SimpleDateFormat("MMM dd", Locale.US).format(date.time)
                    labelMap[index] = label
                }
                labelMap
            }

            else -> {
                emptyMap<Int, String>()
            }
        }

        // The label map and resolution go to MonthLabelRenderer together with the right-axis
        // transformer, the same one the data sets use through AxisDependency.RIGHT.
        setXAxisRenderer(
            MonthLabelRenderer(
                viewPortHandler,
                xAxis!!,
                getTransformer(AxisDependency.RIGHT),
                monthLabels,
                dataResolution,
                1
            )
        )

        // All data hangs on the right axis. Its built-in labels are turned off, and the band lines
        // added below carry the visual scale.
        val yAxisRight = axisRight
        yAxisRight?.isEnabled = true
        yAxisRight?.setDrawGridLines(false)
        yAxisRight?.setDrawLabels(false)
        yAxisRight?.setDrawGridLinesBehindData(true)
        yAxisRight?.setDrawAxisLine(false)
        yAxisRight?.setDrawTopYLabelEntry(true)
        yAxisRight?.setDrawLimitLinesBehindData(true)

        // One line per band value; the line at 65 takes chart_color_progress_3. The empty label
        // keeps the line from drawing text of its own.
        axisLabels.forEach { (rel, _) ->
            val limit = LimitLine(rel)
            limit.lineColor = axisColors[rel] ?: Color.GRAY
            limit.lineWidth = 1.3f
            limit.label = ""
            yAxisRight.addLimitLine(limit)
        }
        // Receives the right axis, its transformer, and the band values and colors.
        setRendererLeftYAxis(
            CustomYAxisRenderer(viewPortHandler, yAxisRight!!, getTransformer(AxisDependency.RIGHT), axisLabels, axisColors)
        )

        axisLeft?.isEnabled = false
        axisLeft?.setDrawLabels(false)

        legend?.isEnabled = false

        setExtraOffsets(0f, 0f, 25f, 10f)
        invalidate()

        val dataSets = mutableListOf<LineDataSet>()

        val yValsWithScore = ArrayList<Entry>()
        val yValsNoOrRider = ArrayList<Entry>()

        // Each week goes to exactly one of the two lists, so every index from 0 to n-1 appears
        // once across both sets. A week without a paid trip shown as driver is pinned to 100
        // instead of carrying its score.
        wdsSubListArray.forEachIndexed { index, item ->
            if (item.isAnyPaidTrip && item.isShowAsDriver) {
                yValsWithScore.add(Entry(index.toFloat(), item.weeklyScore.toFloat()))
            } else {
                yValsNoOrRider.add(Entry(index.toFloat(), 100f))
            }
        }

        val set1 = LineDataSet("Driver Data", yValsWithScore).apply {
            setDrawIcons(false)
            setDrawValues(false)
            setDrawCircles(true)
            setDrawFilled(false)
            setDrawCircleHole(true)
            setDrawHighlightIndicators(false)
            color = App.instance.getColor(R.color.new_blue_color)
            resetCircleColors()
            resetValueColors()
            setCircleColor(App.instance.getColor(R.color.new_blue_color))
            lineWidth = 2f
            valueTextSize = 9f
            axisDependency = AxisDependency.RIGHT
            mode = Mode.LINEAR
            setDrawFilled(false)
        }

        // Drawn with zero line width and transparent circles, yet its entries still take part in
        // selection and in the final-week highlight below.
        val set2 = LineDataSet("No Or Rider Data", yValsNoOrRider).apply {
            setDrawIcons(false)
            setDrawValues(false)
            setDrawCircles(true)
            setDrawFilled(false)
            setDrawCircleHole(true)
            setDrawHighlightIndicators(false)
            color = App.instance.getColor(R.color.new_light_gray_out_color)
            resetCircleColors()
            resetValueColors()
            setCircleColor(Color.TRANSPARENT)
            lineWidth = 0f
            valueTextSize = 9f
            axisDependency = AxisDependency.RIGHT
            mode = Mode.LINEAR
            setDrawFilled(false)
        }

        dataSets.add(set1)
        dataSets.add(set2)

        data = LineData(dataSets)
        data?.notifyDataChanged()
        notifyDataSetChanged()
        invalidate()
        selectionHighlight?.highlightIndex = -1
        // Removes any x-axis limit lines left from earlier calls.
        xAxis.limitLines.clear()
        invalidate()

        // Highlight the last entry of the data set whose last entry lies furthest along the x axis
        val lineData = data
        // Because the two sets split the indices, the last week n-1 lives in exactly one set, and
        // that set wins. With 10 weeks and week 9 unscored, set2 is chosen and the highlight lands
        // at x = 9, y = 100.
        if (lineData != null && lineData.getDataSetCount() != 0) {
            var highestPoint: Entry? = null
            // -Float.MAX_VALUE is the most negative finite float, so a last entry at x = 0
            // (a single-item list) is still greater and gets the highlight.
            var maxX = -Float.MAX_VALUE
            var selectedDataSetIndex = -1
            lineData.dataSets.forEachIndexed { index, dataSet ->
                val set = dataSet as LineDataSet
                if (set.entries.size > 0) {
                    val lastEntry = set.getEntryForIndex(set.entries.size - 1)
                    if (lastEntry.x > maxX) {
                        maxX = lastEntry.x
                        selectedDataSetIndex = index
                        highestPoint = lastEntry
                    }
                }
            }

            val point = highestPoint
            // Runs only when some set had entries, so an empty list leaves nothing highlighted.
            if (maxX != -Float.MAX_VALUE && selectedDataSetIndex != -1 && point != null) {
                highlightValue(Highlight(point.x, point.y, selectedDataSetIndex))
            }
        }

        val max1 = axisMaxValue
        val min1 = axisMinValue

        // The range 30 to 100.15 places the 100 band line and the y = 100 points just below the
        // top edge; setLabelCount(5, true) forces exactly five axis steps.
        axisRight.axisMinimum = min1
        axisRight.axisMaximum = max1 + 0.15f
        axisRight.setLabelCount(5, true)
        axisRight.typeface = FontLoader.load(R.font.manrope_semibold, App.instance)

        notifyDataSetChanged()
        invalidate()
    }

    /**
     * Ownership of the drag is decided once per gesture, and the event is then always passed on to
     * the chart.
     */
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        // Lock the gesture on ACTION_DOWN, disallow parent and release on UP/CANCEL
        event?.let {
            when (it.actionMasked) {
                MotionEvent.ACTION_DOWN -> {
                    touchStartX = it.x
                    touchStartY = it.y
                    isHorizontalSwipe = false
                    isGestureDecided = false
                    // Until the move passes the touch slop, the chart keeps the gesture; disableScroll() is
                    // called again on every horizontal move so the claim holds for the whole drag.
                    disableScroll()
                }

                MotionEvent.ACTION_MOVE -> {
                    val dx = abs(it.x - touchStartX)
                    val dy = abs(it.y - touchStartY)

                    if (!isGestureDecided) {
                        // With a slop of 16 px, a move of dx 20 and dy 5 counts as horizontal,
                        // while dx 3 and dy 30 counts as vertical and hands scrolling to the
                        // parent. Until either distance passes the slop, neither branch below runs
                        // and the parent stays blocked.
                        if (dx > touchSlop || dy > touchSlop) {
                            isHorizontalSwipe = dx > dy
                            isGestureDecided = true
                        }
                    }

                    if (isHorizontalSwipe) {
                        disableScroll()  // allow Chart to scroll
                    } else if (isGestureDecided) {
                        enableScroll() // allow parent to scroll
                    }
                }

                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    // Gives scrolling back to the parent at the end of every gesture, so the next
                    // one starts undecided.
                    enableScroll()
                    isGestureDecided = false
                    isHorizontalSwipe = false
                }
            }
        }
        // The chart's own drag and tap handling sees every event, whatever direction was decided
        // above.
        return super.onTouchEvent(event)
    }

}
