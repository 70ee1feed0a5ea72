/*
 * Draws a trip report as a one-series line chart that plots either minutes or miles per day, week
 * or month, depending on the data resolution. loadInsightData does all the work in one pass. It
 * turns the matching report list into entries whose x is the list position, then configures the
 * axes and renderers. It builds sparse x-axis labels keyed by those same positions, installs the
 * data set, queues a viewport move to the first entry and fits the right Y axis to the newest
 * window. chartMainLayout has to be set before loadInsightData runs for the touch listener to be
 * attached, and onTouchEvent decides once per gesture whether a drag is horizontal.
 */
package com.bellezo.app.helper.chart

import android.content.Context
import android.graphics.Color
import android.graphics.DashPathEffect
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineDataSet
import com.bellezo.app.R
import com.bellezo.app.activities.application.App
import com.bellezo.app.framework.insights.InsightBaseModel
import com.bellezo.app.helper.insights.InsightHelper.DataResolution
import unnamed.AxisLabelFormatter
import unnamed.BuddyTripListener
import unnamed.CallbackHolder3
import unnamed.ChartInfoWindowListener
import unnamed.ChartUtils
import unnamed.ChartMarkerOverlay
import androidx.core.content.ContextCompat
import unnamed.FontLoader
import unnamed.HighlightLineRenderer
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.charts.LineChart
import unnamed.InsightClickListener as MarkerClickListener
import unnamed.MonthLabelRenderer
import unnamed.MoveViewTask
import unnamed.ReportChartMarkerListener
import unnamed.ReportChartTouchListener
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import kotlin.math.abs
import kotlin.math.ceil
import kotlin.math.floor

class ReportChart(
    context: Context, attrs: AttributeSet?
) : LineChart(context, attrs) {
    /**
     * Exposed both as a Java field and through getCustomMarkerView, and assigned through
     * setCustomMakerView.
     */
    @JvmField var customMarkerView: ChartMarkerOverlay? = null
    /**
     * Read near the end of loadInsightData; if it is still null then, no ReportChartTouchListener
     * is attached for that load.
     */
    @JvmField var chartMainLayout: FrameLayout? = null
    private var chartMileMinLayout: LinearLayout? = null
    /**
     * Recreated by every loadInsightData call, so clearHighlight always acts on the renderer of
     * the latest load and leaves no renderer to reset before the first one.
     */
    var renderer: HighlightLineRenderer? = null
    @JvmField var onChartInfoWindowListener: ChartInfoWindowListener? = null
    /**
     * Decides which report value becomes the Y of each entry: durationMin when true, distanceMile
     * when false; it is overwritten from the loadInsightData argument.
     */
    var showMinutes = false
    @JvmField var onMarkerClickListener: MarkerClickListener? = null
    /**
     * Stays SEVEN_DAYS until the first loadInsightData call replaces it.
     */
    @JvmField var dataResolution: DataResolution = DataResolution.SEVEN_DAYS
    /**
     * Position of the last ACTION_DOWN, the origin from which onTouchEvent measures drag distance.
     */
    private var touchDownX = 0f
    private var touchDownY = 0f
    /**
     * Device-scaled distance in pixels that a finger must travel before a move counts as the start
     * of a gesture.
     */
    private val touchSlop: Int = ViewConfiguration.get(context).scaledTouchSlop
    /**
     * Fixed once per gesture in ACTION_MOVE and cleared on up or cancel; while true, every move
     * calls disableScroll.
     */
    private var horizontalSwipe = false
    /**
     * Guards horizontalSwipe so the direction is judged only at the first move past touchSlop.
     */
    private var gestureStarted = false

    companion object {
        /**
         * Index of the single data set in the array built by loadInsightData.
         */
        const val DEFAULT_INDEX = 0
    }

    /**
     * Called only from loadInsightData, so each load replaces whatever listener was put into the
     * public field beforehand.
     */
    private fun setOnChartInfoWindowListener(listener: ChartInfoWindowListener?) {
        onChartInfoWindowListener = listener
    }

    fun getChartMainLayout(): FrameLayout? = chartMainLayout

    fun getChartMileMinLayout(): LinearLayout? = chartMileMinLayout

    fun getCustomMarkerView(): ChartMarkerOverlay? = customMarkerView

    fun getDataResolution(): DataResolution = dataResolution

    fun getOnChartInfoWindowListener(): ChartInfoWindowListener? = onChartInfoWindowListener

    fun getOnMarkerClickListener(): MarkerClickListener? = onMarkerClickListener

    /**
     * Clears both the renderer's highlighted point and every x-axis limit line; before any data is
     * loaded the renderer is null and only the limit lines are cleared.
     */
    fun clearHighlight() {
        renderer?.highlightIndex = -1  // Reset the index
        xAxis.limitLines.clear()
        invalidate() // Trigger the re-rendering
    }

    /**
     * Each call rebuilds everything: entries, renderer, listeners, labels, data set and Y range
     * are replaced, not merged with the previous load.
     */
    fun loadInsightData(
        insightBaseModel: InsightBaseModel,
        dataResolution: DataResolution,
        showMinutes: Boolean
    ) {
        this.dataResolution = dataResolution
        val yVals = ArrayList<Entry>()

        var i = 0
        // Each branch walks one report list and gives every report x equal to its position (0, 1,
        // 2, …), so the label maps built later, keyed by the same positions, line up with the
        // points; any other resolution leaves yVals empty.
        when (dataResolution) {
            DataResolution.SEVEN_DAYS, DataResolution.ONE_MONTH -> {
                i = 0
                insightBaseModel.tripReportDailyArrayDummyMe.forEach {
                    if (showMinutes) {
                        yVals.add(Entry(i.toFloat(), it.durationMin.toFloat()))
                    } else {
                        yVals.add(Entry(i.toFloat(), it.distanceMile))
                    }
                    i++
                }
            }
            DataResolution.THREE_MONTH -> {
                i = 0
                insightBaseModel.tripReportWeeklyArrayDummyMe.forEach {
                    if (showMinutes) {
                        yVals.add(Entry(i.toFloat(), it.durationMin.toFloat()))
                    } else {
                        yVals.add(Entry(i.toFloat(), it.distanceMile))
                    }
                    i++
                }
            }
            DataResolution.ONE_YEAR -> {
                i = 0
                insightBaseModel.tripReportMonthlyArrayDummyMe.forEach {
                    if (showMinutes) {
                        yVals.add(Entry(i.toFloat(), it.durationMin.toFloat()))
                    } else {
                        yVals.add(Entry(i.toFloat(), it.distanceMile))
                    }
                    i++
                }
            }
            else -> {
                // no-op
            }
        }

        this.showMinutes = showMinutes
        description?.isEnabled = false

        setTouchEnabled(true)
        // With scaling and pinch zoom off and dragging on, the visible width stays at the maximum
        // set from reportKey further down, and the user pans to reach the other points.
        setScaleEnabled(false)

        setPinchZoom(false)
        setDragEnabled(true)

        this.setDrawGridBackground(false)
        this.setGridBackgroundColor(Color.WHITE)
        this.setBackgroundColor(Color.WHITE)

        // A new renderer per load; it is kept in the field so clearHighlight can reset its
        // highlightIndex.
        renderer = HighlightLineRenderer(this, animator, viewPortHandler)
        setRenderer(renderer)

        setOnChartValueSelectedListener(
            ReportChartMarkerListener(
                this, insightBaseModel
            )
        )

        setOnChartInfoWindowListener(CallbackHolder3(this, 22))

        val xAxis: XAxis? = this.xAxis
        xAxis?.isEnabled = true
        xAxis?.resetStyle()
        xAxis?.setDrawGridLines(false)
        xAxis?.setDrawLabels(true)
        xAxis?.setDrawAxisLine(false)
        xAxis?.position = XAxis.XAxisPosition.BOTTOM
        xAxis?.setDrawLimitLinesBehindData(true)
        xAxis?.setDrawGridLinesBehindData(true)
        xAxis?.typeface = FontLoader.load(R.font.manrope_semibold, App.instance)
        xAxis?.textSize = ChartUtils.dpToPx(15f)


        // Pins the right end of the x axis to the last point; 30 entries give an axisMaximum of
        // 29, and with no entries the previous maximum stays.
        if (yVals.isNotEmpty()) {
            xAxis?.axisMaximum = (yVals.size - 1).toFloat()
        }

        // Generate month labels based on the data resolution
        var monthLabelMap: Map<Int, String> = mapOf()

        when (dataResolution) {
            DataResolution.SEVEN_DAYS, DataResolution.ONE_MONTH -> {
                val reports = insightBaseModel.tripReportDailyArrayDummyMe

                // tripDate must be in this form; Locale.US makes the parsing and the weekday and
                // month names independent of the device language.
                val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.US)

                val calendar = Calendar.getInstance()

                when (dataResolution) {
                    DataResolution.SEVEN_DAYS -> {
                        // Use first letter of weekday name (M, T, W, etc.) for 7-day view
                        monthLabelMap = reports
                            .mapIndexed { i, report ->
                                dateFormat.parse(report.tripDate)?.let { date ->
                                    calendar.time = date
                                    // Every daily point gets a label, for example a date that
                                    // formats as "Tue" becomes "T" at that report's index.
                                    val dayFormat = SimpleDateFormat("EEE", Locale.US)
                                    val dayAbbreviation = dayFormat.format(date)
                                        .first().toString() // Get first letter

                                    Pair(i, dayAbbreviation)
                                }
                            }.filterNotNull().toMap()
                    }

                    DataResolution.ONE_MONTH -> {
                        // Any exception in this block leaves the month view without x labels
                        // instead of failing the whole load.
                        try {
                            // Get ALL dates from the entire month
                            val allReportDates: List<Date> = reports.mapNotNull { report ->
                                dateFormat.parse(report.tripDate)
                            }

                            // Map the dates to their original indices first
                            val indexedDates = allReportDates.mapIndexed { index, date -> index to date }

                            // STEP 1: Find Monday dates
                            val mondayDates = indexedDates.filter { (_, date) ->
                                val cal = Calendar.getInstance()
                                // A new Calendar per date, separate from the shared one above.
                                cal.time = date
                                // Monday is day 2 in Calendar.DAY_OF_WEEK
                                cal.get(Calendar.DAY_OF_WEEK) == Calendar.MONDAY
                            }

                            // STEP 2: Take up to 5 Mondays (or as many as available)
                            val selectedDates = if (mondayDates.size <= 5) {
                                mondayDates
                            } else {
                                // Take 5 dates evenly distributed
                                val step = mondayDates.size / 4f
                                (0 until 5).map { i ->
                                    mondayDates[(i * step).toInt()]
                                }
                            }

                            // STEP 3: Create numeric date labels
                            monthLabelMap = selectedDates.associate { (index, date) ->
                                val dateFormat = SimpleDateFormat("MMM dd", Locale.US)
                                index to dateFormat.format(date)
                            }
                        } catch (e: Exception) {
                            // If anything goes wrong, create empty map
                            monthLabelMap = emptyMap()
                        }
                    }

                    else -> {
                        // no-op
                    }
                }
            }

            DataResolution.THREE_MONTH -> {
                // Use monthly labels (Jan, Feb, Mar, etc.)
                val reports = insightBaseModel.tripReportWeeklyArrayDummyMe
                // Weekly reports are dated by startDate, not tripDate.
                val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.US)
                val calendar = Calendar.getInstance()

                // For quarter view, show month names but limit number of labels
                val monthEntries = mutableMapOf<Int, String>()
                var lastMonth = -1
                var lastYear = -1

                // A label goes on the first weekly report whose start date falls in a new month;
                // 13 weeks that touch four calendar months give four candidate labels.
                reports.forEachIndexed { i, report ->
                    dateFormat.parse(report.startDate)?.let { date ->
                        calendar.time = date

                        val month = calendar.get(Calendar.MONTH)
                        val year = calendar.get(Calendar.YEAR)

                        // Checking the year too means the same month in a different year still
                        // counts as a change.
                        if (month != lastMonth || year != lastYear) {
                            // Only add month label when month changes
                            val monthName =
                                SimpleDateFormat("MMM", Locale.US).format(calendar.time)

                            // mutableMapOf keeps insertion order, so the later cut to three
                            // entries keeps the three earliest months, and with three or fewer
                            // months all labels are kept.
                            monthEntries[i] = monthName

                            lastMonth = month
                            lastYear = year
                        }
                    }
                }

                // Limit total number of labels for quarter view
                monthLabelMap = if (monthEntries.entries.size > 3) {
                    // Show first 3 months for quarter view
                    monthEntries.entries.take(3).associate { it.key to it.value }
                } else {
                    monthEntries
                }
            }

            DataResolution.ONE_YEAR -> {
                // Use month labels but show more of them
                val reports = insightBaseModel.tripReportMonthlyArrayDummyMe
                val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.US)
                val calendar = Calendar.getInstance()

                // For year view, show month names but limit number of labels
                val monthEntries = mutableMapOf<Int, String>()
                var lastMonth = -1
                var lastYear = -1

                // Same month-change rule as the quarter view, applied to the monthly reports.
                reports.forEachIndexed { i, report ->
                    dateFormat.parse(report.startDate)?.let { date ->
                        calendar.time = date

                        val month = calendar.get(Calendar.MONTH)
                        val year = calendar.get(Calendar.YEAR)

                        if (month != lastMonth || year != lastYear) {
                            // Only add month label when month changes
                            val monthName =
                                SimpleDateFormat("MMM", Locale.US).format(calendar.time)

                            // Afterwards only every other collected label is kept, in insertion
                            // order; twelve monthly reports in twelve different months keep labels
                            // at positions 0, 2, 4, 6, 8 and 10.
                            monthEntries[i] = monthName
                            lastMonth = month
                            lastYear = year
                        }
                    }
                }
                // Limit total number of labels for year view
                monthLabelMap = monthEntries.entries.filterIndexed { index, _ -> index % 2 == 0 }
                    .associate { it.key to it.value }

            }

            else -> {
                // no-op
            }
        }

        // Apply the month label renderer with the determined labels
        setXAxisRenderer(
            MonthLabelRenderer(
                viewPortHandler,
                xAxis!!,
                getTransformer(YAxis.AxisDependency.RIGHT),
                monthLabelMap,
                dataResolution,
                0
            )
        )

        // Only the right axis is shown: the data set is tied to it and the left axis is disabled
        // below.
        val axisRight = this.axisRight
        axisRight?.isEnabled = true
        axisRight?.labelPosition = YAxis.YAxisLabelPosition.OUTSIDE_CHART
        axisRight?.setDrawGridLines(true)
        axisRight?.setDrawTopYLabelEntry(true)
        axisRight?.setDrawAxisLine(false)
        axisRight?.setDrawGridLinesBehindData(true)
        axisRight?.textColor = App.instance.getColor(R.color.axis_text_color)
        axisRight?.axisLineColor = App.instance.getColor(R.color.chart_axis_line)
        axisRight?.axisLineWidth = ChartUtils.dpToPx(1f)
        axisRight?.gridDashPathEffect = DashPathEffect(
            floatArrayOf(10f, 0f), 0f
        )
        axisRight?.setDrawLimitLinesBehindData(true)

        setOnChartGestureListener(BuddyTripListener(this, 19))
        // The touch listener goes on the enclosing layout, and only if setChartMainLayout was
        // called before this load.
        chartMainLayout?.apply {
            setOnTouchListener(ReportChartTouchListener(this@ReportChart, this))
        }
        val axisLeft = this.axisLeft
        axisLeft?.isEnabled = false

        val legend = this.legend
        legend?.isEnabled = false

        setAxisRange(0f, 5f)

        // Re-render the chart to apply the new renderer settings
        invalidate()

        // create a dataset and give it a type

        val set1: LineDataSet = if (showMinutes) {
            // The label only names the set; the legend is disabled, so it is not drawn.
            LineDataSet("Minutes Data", yVals)
        } else {
            LineDataSet("Miles Data", yVals)
        }
        set1.setDrawValues(false)
        set1.setDrawIcons(false)

        set1.setDrawCircles(true)
        set1.setDrawCircleHole(true)

        set1.drawVerticalHighlight = false
        set1.drawHorizontalHighlight = false

        set1.setLineColor(App.instance.getColor(R.color.new_blue_color))
        set1.resetCircleColors()
        set1.resetValueColors()
        set1.setCircleColor(App.instance.getColor(R.color.new_blue_color))
        set1.setLineWidth(2f)

        set1.circleRadius = ChartUtils.dpToPx(9f)
        // Ties the points to the right axis, the one whose range is fitted at the end of this
        // method.
        set1.axisDependency = YAxis.AxisDependency.RIGHT
        set1.mode = LineDataSet.Mode.LINEAR
        set1.setDrawFilled(true)

        set1.fillDrawable =
            ContextCompat.getDrawable(App.instance, R.drawable.gradient)

        val dataSets = arrayOf<LineDataSet?>(set1)

        val lineData = LineData()
        // These are the negative and positive extremes of Float, so calculateMinMax replaces every
        // bound with values taken from the real entries.
        lineData.yMax = -3.4028235E38f
        lineData.yMin = Float.MAX_VALUE
        lineData.xMax = -3.4028235E38f
        lineData.xMin = Float.MAX_VALUE
        lineData.leftAxisMax = -3.4028235E38f
        lineData.leftAxisMin = Float.MAX_VALUE
        lineData.rightAxisMax = -3.4028235E38f
        lineData.rightAxisMin = Float.MAX_VALUE
        val dataSets1 = ArrayList<LineDataSet>()
        // DEFAULT_INDEX picks set1, the only element of the array.
        dataSets1.add(dataSets[DEFAULT_INDEX]!!)
        lineData.dataSets = dataSets1
        lineData.calculateMinMax()

        // set data
        data = lineData

        // The data is read back through the chart's data property and its bounds are computed
        // again there.
        val mwData = data as LineData?
        if (mwData != null) mwData.calculateMinMax()

        updateChartLayout()
        invalidate()

        val rangeKey1 = dataResolution.reportKey

        // Caps how many x units are visible at once; with a reportKey of 7 and 30 entries, 7 units
        // show and the rest is reached by dragging.
        setVisibleXRangeMaximum(rangeKey1.toFloat())

        if (yVals.isNotEmpty()) {
            val startValue = yVals.first().x
            val yValue = yVals.first().y

            val dependency = YAxis.AxisDependency.RIGHT

            // Queue a viewport move to the first entry; runs once the chart has its size
            val axisRange = if (dependency == YAxis.AxisDependency.LEFT) axisLeft.axisRange else axisRight.axisRange
            val handler = viewPort
            // The first value is offset by half the axis range divided by the vertical scale; an
            // axis range of 40, scaleY 1 and a first value of 12 give 32.
            val adjustedY = axisRange / handler.scaleY / 2f + yValue
            val trans = getTransformer(dependency)
            val job = MoveViewTask.pool.obtain() as MoveViewTask
            job.viewPortHandler = handler
            job.xValue = startValue
            job.yValue = adjustedY
            job.transformer = trans
            job.view = this
            // A chart that has not been measured yet keeps the job in pendingJobs instead of
            // posting it now.
            if (handler.chartHeight > 0f && handler.chartWidth > 0f) {
                post(job)
            } else {
                pendingJobs.add(job)
            }

            // Takes the last reportKey entries, the same count passed to
            // setVisibleXRangeMaximum. If yVals holds fewer entries than that key, all entries are
            // taken.
            val lastXEntries = yVals.subList(
                (yVals.size - dataResolution.reportKey).coerceAtLeast(0), yVals.size
            )

            // Bounds of the x window whose points decide the Y axis range.
            var highestX = 0f
            var lowestX = 0f

            // The window is the last reportKey entries, so the Y axis fits the newest points
            // rather than the whole history.
            lastXEntries?.let { lastEntries ->
                lowestX = lastEntries.minOf { it.x }
                highestX = lastEntries.maxOf { it.x }
            } ?: run {
                lowestX = lowestVisibleX
                highestX = highestVisibleX
            }


            val entries = ArrayList<Entry>()

            // Iterate through the data sets within the chart data
            val chartData = data as LineData

            // Collects every point of every set whose x lies in the window, ends included.
            for (dataSet in chartData.dataSets) {
                val series = dataSet as LineDataSet
                for (entryIndex in series.entries.indices) {
                    val entry = series.getEntryForIndex(entryIndex)
                    if (lowestX <= entry.x && entry.x <= highestX) {
                        entries.add(entry)
                    }
                }
            }

            // Only adjust the Y axis when visible entries exist
            if (entries.isNotEmpty()) {
                val lowestYValue = entries.minByOrNull { it.y }?.y ?: 0f
                val highestYValue = entries.maxByOrNull { it.y }?.y ?: 0f

                // Buffer added above the highest value
                val bufferSize = 10f

                // Round down to a multiple of 5 for low
                val lowestRounded = (floor(lowestYValue.toDouble()) / 5).toInt() * 5

                // Round down to a multiple of 5 for high, after adding the buffer
                val highestRounded = ((ceil(highestYValue.toDouble()) + bufferSize) / 5).toInt() * 5


                // Check if all values are zero
                val allZero = lowestYValue == 0f && highestYValue == 0f

                // Example: values from 7.2 to 23.4 give a low of floor 7, 7/5 = 1.4, so 5, and a
                // high of ceil 24 + 10 = 34, 34/5 = 6.8, so 30; the axis then spans 5 to 30. When
                // every value in the window is zero, the range is fixed at 0 to 40.
                val (customLowest, customHighest, useOneHourSpacing) = if (allZero) {
                    // For empty data - use fixed range with 1-hour spacing
                    Triple(0f, 40f, true)
                } else {
                    Triple(lowestRounded.toFloat(), highestRounded.toFloat(), false)
                }

                // Four labels at thirds of the range: for 5 to 30 they are 5, 13.33, 21.67 and 30,
                // and for the all-zero case 0, 13.33, 26.67 and 40.
                val customLabels = listOf(
                    customLowest,
                    (customHighest - customLowest) / 3f + customLowest,
                    2 * (customHighest - customLowest) / 3f + customLowest,
                    customHighest
                )

                val yAxis = this.axisRight
                yAxis.customAxisMin = true
                yAxis.axisMinimum = customLowest
                yAxis.axisRange = abs(yAxis.axisMaximum - customLowest)  // This calculates the full range
                yAxis.customAxisMax = true
                yAxis.axisMaximum = customHighest
                // The range is taken again after the maximum is set, so it equals customHighest
                // minus customLowest, which is 25 in the 5 to 30 example.
                yAxis.axisRange = abs(customHighest - yAxis.axisMinimum)  // This calculates the full range
                // With forceLabels and a count of four, the axis draws exactly four evenly spaced
                // labels from minimum to maximum, matching customLabels.
                yAxis.labelCount = customLabels.size
                yAxis.forceLabels = true

                // Both formatters get the same label values and the all-zero flag; only the first
                // argument differs between minutes and miles.
                val valueFormatter = if (showMinutes) {
                    AxisLabelFormatter(1, customLabels, useOneHourSpacing)
                } else {
                    AxisLabelFormatter(0, customLabels, useOneHourSpacing)
                }

                yAxis.valueFormatter = valueFormatter
                yAxis.typeface = FontLoader.load(R.font.manrope_semibold, App.instance)

                // The layout is updated again because the axis bounds and label widths have
                // changed.
                updateChartLayout()
                invalidate()
            }
        }
    }

    /**
     * The gesture direction is fixed once per touch sequence, when movement first exceeds the
     * system touch slop. A horizontal swipe keeps calling disableScroll. A vertical drag calls
     * enableScroll, which lets the parent scroll handling take over. The event is always passed on
     * to the base chart.
     */
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        event?.let {
            when (it.actionMasked) {
                // Scrolling is disabled at once, so the parent cannot take the gesture before its
                // direction is known.
                MotionEvent.ACTION_DOWN -> {
                    touchDownX = it.x
                    touchDownY = it.y
                    horizontalSwipe = false
                    gestureStarted = false
                    disableScroll()
                }

                MotionEvent.ACTION_MOVE -> {
                    val dx = abs(it.x - touchDownX)
                    val dy = abs(it.y - touchDownY)

                    // Example: with a touchSlop of 8 px, a move of 12 px across and 5 px down
                    // fixes the gesture as horizontal, and later moves do not change it even if
                    // they turn vertical.
                    if (!gestureStarted && (dx > touchSlop || dy > touchSlop)) {
                        // Determine gesture only once when it starts
                        horizontalSwipe = dx > dy
                        gestureStarted = true
                    }

                    // Until movement passes the slop, horizontalSwipe is still false, so these
                    // small early moves call enableScroll.
                    if (horizontalSwipe) {
                        disableScroll()
                    } else {
                        enableScroll()
                    }
                }

                // Up and cancel both give scrolling back and clear the flags before the next
                // ACTION_DOWN.
                MotionEvent.ACTION_UP -> {
                    enableScroll()
                    // Reset for next touch sequence
                    gestureStarted = false
                    horizontalSwipe = false
                }

                MotionEvent.ACTION_CANCEL -> {
                    enableScroll()
                    gestureStarted = false
                    horizontalSwipe = false
                }
            }
        }

        // The base LineChart receives every event, whatever the direction logic above decided.
        return super.onTouchEvent(event)
    }

    fun setChartMainLayout(chartLayout: FrameLayout) {
        chartMainLayout = chartLayout
    }

    /**
     * Only stored here; in this class it is read back only through getChartMileMinLayout.
     */
    fun setChartMileMinLayout(chartLayout: LinearLayout) {
        chartMileMinLayout = chartLayout
    }

    /**
     * Writes the same field that getCustomMarkerView returns.
     */
    fun setCustomMakerView(markerView: ChartMarkerOverlay?) {
        customMarkerView = markerView
    }

    /**
     * Replaces whatever is in the public onMarkerClickListener field.
     */
    fun setOnMarkerClickListener(listener: MarkerClickListener) {
        onMarkerClickListener = listener
    }
}
