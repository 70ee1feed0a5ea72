package com.bellezo.app.helper.chart

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import com.github.mikephil.charting.components.XAxis.XAxisPosition
import com.github.mikephil.charting.components.YAxis.AxisDependency
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineDataSet.Mode
import com.bellezo.app.R
import com.bellezo.app.activities.application.App
import com.bellezo.app.fragments.insights.WdsDataInterface
import com.bellezo.app.framework.insights.WDSInsightsModel
import com.bellezo.app.helper.insights.InsightHelper.DataResolution
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Locale
import kotlin.math.abs
import unnamed.InsightXAxisRenderer
import unnamed.InsightYAxisRenderer
import unnamed.b84
import unnamed.bf2
import unnamed.dw2
import unnamed.iw2
import unnamed.mw2
import unnamed.ow2
import unnamed.pc5
import unnamed.q52
import unnamed.yi5

class WDSChart(context: Context, attrs: AttributeSet?) : iw2(context, attrs) {

    companion object {
        const val INITIAL_INDEX = 0
    }

    private var chartListener: WdsDataInterface? = null
    private var selectionHighlight: yi5? = null
    private var touchStartX = 0f
    private var touchStartY = 0f
    private var isHorizontalSwipe = false
    private var isGestureDecided = false

    /**
     * These bounds match the lowest and highest entries in axisLabels and axisColors; changing one
     * means changing all three.
     */
    private val axisMinValue = 30f
    private val axisMaxValue = 100f
    private val axisLabels = listOf(
        Pair(30f, "30"),
        Pair(51f, "51"),
        Pair(65f, "65"),
        Pair(85f, "85"),
        Pair(100f, "100")
    )

    private val axisColors = mapOf(
        30f to App.instance.getColor(R.color.chart_color_progress_1),
        51f to App.instance.getColor(R.color.chart_color_progress_2),
        65f to App.instance.getColor(R.color.chart_color_progress_3),
        85f to App.instance.getColor(R.color.chart_color_progress_4),
        100f to App.instance.getColor(R.color.chart_color_progress_5)
    )
    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop

    fun populateChart(
        wdsSubListArray: List<WDSInsightsModel>,
        dataResolution: DataResolution,
        listener: WdsDataInterface
    ) {
        chartListener = listener
        // setup chart defaults
        description?.a = false
        setTouchEnabled(true)
        setDragEnabled(true)
        setScaleEnabled(false)
        setPinchZoom(false)
        setDrawGridBackground(false)
        setGridBackgroundColor(Color.WHITE)
        setBackgroundColor(Color.WHITE)

        setOnChartValueSelectedListener(q52(23, this, wdsSubListArray))

        val xAxis = xAxis
        xAxis?.a = true
        xAxis?.a()
        xAxis?.q = false
        xAxis?.s = true
        xAxis?.r = false
        xAxis?.E = XAxisPosition.BOTTOM
        xAxis?.v = true
        xAxis?.D = true
        xAxis?.d = b84.a(R.font.manrope_semibold, App.instance)
        xAxis?.c = pc5.c(15f)

        val monthLabels: Map<Int, String> = when (dataResolution) {
            DataResolution.THREE_MONTH,
            DataResolution.SIX_MONTH,
            DataResolution.ONE_YEAR -> {
                val monthKeyMap = linkedMapOf<Int, String>()
                val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.US)
                val calendar = Calendar.getInstance()

                var currentMonth = -1
                var currentYear = -1

                wdsSubListArray.forEachIndexed { index, item ->
                    val date = calendar.apply {
                        // An unparsable date skips the item without breaking the month sequence,
                        // because currentMonth and currentYear stay unchanged.
                        time = dateFormat.parse(item.weekStartDate) ?: return@forEachIndexed
                    }
                    val month = calendar[Calendar.MONTH]
                    val year = calendar[Calendar.YEAR]
                    // A label is placed at the first index of each new month; comparing the year
                    // too keeps the same month in a different year from being merged.
                    if (month != currentMonth || year != currentYear) {
                        currentMonth = month
                        currentYear = year
                        monthKeyMap[index] =
                            SimpleDateFormat("MMM", Locale.US).format(date.time)
                    }
                }

                when (dataResolution) {
                    DataResolution.THREE_MONTH -> {
                        val entries = monthKeyMap.entries.toList()
                        // At most the first three month labels are kept; take(3) alone would give
                        // the same result.
                        if (entries.size > 3) entries.take(3).associate { it.key to it.value }
                        else entries.associate { it.key to it.value }
                    }

                    DataResolution.SIX_MONTH -> {
                        val entries = monthKeyMap.entries.toList()
                        entries.take(6).associate { it.key to it.value }
                    }

                    DataResolution.ONE_YEAR -> {
                        // Every other month label is kept, so a year shows about six labels,
                        // starting with the first month.
                        val entries = monthKeyMap.entries.toList().filterIndexed { index, _ -> index % 2 == 0 }
                        entries.associate { it.key to it.value }
                    }

                    else -> emptyMap()
                }
            }

            DataResolution.ONE_MONTH -> {
                val totalWeeks = wdsSubListArray.size

                // Five label positions at the start, quarters and end. With 9 weeks they are 0, 2,
                // 4, 6 and 8; with 1 week all are 0, so one label is written; an empty list makes
                // totalWeeks - 1 equal -1 and the index lookup throws.
                val importantIndices = listOf(
                    0,
                    totalWeeks / 4,
                    totalWeeks / 2,
                    (totalWeeks * 3) / 4,
                    totalWeeks - 1
                )

                val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.US)
                val labelMap = mutableMapOf<Int, String>()
                importantIndices.forEach { index ->
                    val date = Calendar.getInstance().apply {
                        // Unlike the month branch, a date that does not parse throws here instead
                        // of being skipped.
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

        setXAxisRenderer(
            InsightXAxisRenderer(
                viewPortHandler,
                xAxis!!,
                i(AxisDependency.RIGHT),
                monthLabels,
                dataResolution,
                1
            )
        )

        val yAxisRight = axisRight
        yAxisRight?.a = true
        yAxisRight?.q = false
        yAxisRight?.s = false
        yAxisRight?.w = true
        yAxisRight?.r = false
        yAxisRight?.D = true
        yAxisRight?.v = true

        // One limit line per labelled value, coloured from axisColors; gray is used only if the
        // two tables drift apart.
        axisLabels.forEach { (rel, _) ->
            val limit = dw2(rel)
            limit.i = axisColors[rel] ?: Color.GRAY
            limit.b(1.3f)
            limit.k = ""
            yAxisRight.b(limit)
        }
        // The right axis is passed to the renderer set through setRendererLeftYAxis, together with
        // the same labels and colours as the limit lines.
        setRendererLeftYAxis(
            InsightYAxisRenderer(viewPortHandler, yAxisRight!!, i(AxisDependency.RIGHT), axisLabels, axisColors)
        )

        axisLeft?.a = false
        axisLeft?.s = false

        legend?.a = false

        g(25f, 10f)
        invalidate()

        val dataSets = mutableListOf<ow2>()

        val yValsWithScore = ArrayList<Entry>()
        val yValsNoOrRider = ArrayList<Entry>()

        // Weeks without a paid driver trip are still plotted, at the 100 ceiling in the gray set,
        // so every index has exactly one point across the two sets.
        wdsSubListArray.forEachIndexed { index, item ->
            if (item.isAnyPaidTrip && item.isShowAsDriver) {
                yValsWithScore.add(Entry(index.toFloat(), item.weeklyScore))
            } else {
                yValsNoOrRider.add(Entry(index.toFloat(), 100f))
            }
        }

        val set1 = ow2("Driver Data", yValsWithScore).apply {
            k = false
            j = false
            J = true
            B = false
            K = true
            u = false
            v = false
            g(App.instance.getColor(R.color.new_blue_color))
            i()
            h()
            j(App.instance.getColor(R.color.new_blue_color))
            k(2f)
            m = pc5.c(9f)
            d = AxisDependency.RIGHT
            C = Mode.LINEAR
            B = false
        }

        val set2 = ow2("No Or Rider Data", yValsNoOrRider).apply {
            k = false
            j = false
            J = true
            B = false
            K = true
            u = false
            v = false
            g(App.instance.getColor(R.color.new_light_gray_out_color))
            i()
            h()
            j(Color.TRANSPARENT)
            k(0f)
            m = pc5.c(9f)
            d = AxisDependency.RIGHT
            C = Mode.LINEAR
            B = false
        }

        dataSets.add(set1)
        dataSets.add(set2)

        data = mw2(dataSets)
        data?.a()
        f()
        invalidate()
        // With no selectionHighlight yet (it starts null), this line does nothing.
        selectionHighlight?.N = -1f
        xAxis.u.clear()
        invalidate()

        // Highlight the last entry of the data set whose last entry lies furthest along the x axis
        val lineData = data
        if (lineData != null && lineData.d() != 0) {
            var highestPoint: Entry? = null
            // Float.MIN_VALUE is the smallest positive float, not the most negative, so a last
            // entry at x = 0 (a single-item list) is never greater and gets no highlight.
            var maxX = Float.MIN_VALUE
            var selectedDataSetIndex = -1
            lineData.i.forEachIndexed { index, dataSet ->
                val set = dataSet as ow2
                if (set.o.size > 0) {
                    val lastEntry = set.d(set.o.size - 1)
                    if (lastEntry.a() > maxX) {
                        maxX = lastEntry.a()
                        selectedDataSetIndex = index
                        highestPoint = lastEntry
                    }
                }
            }

            val point = highestPoint
            // The highlight is placed only when some data set had a last entry beyond the starting
            // maxX.
            if (maxX != Float.MIN_VALUE && selectedDataSetIndex != -1 && point != null) {
                e(bf2(point.a(), point.b(), selectedDataSetIndex))
            }
        }

        val max1 = axisMaxValue
        val min1 = axisMinValue

        axisRight.x = true
        axisRight.A = min1
        // B is the axis span; it is computed again below once the maximum is set, so only the
        // later value is used.
        axisRight.B = Math.abs(axisRight.z - min1)
        axisRight.y = true
        // The maximum is raised 0.15 above 100 so points at 100 are not clipped at the top edge;
        // the span becomes 100.15 - 30 = 70.15.
        axisRight.z = max1 + 0.15f
        axisRight.B = Math.abs(axisRight.z - axisRight.A)
        // Five axis labels, one for each value in axisLabels.
        axisRight.o = 5
        axisRight.p = true
        axisRight.d = b84.a(R.font.manrope_semibold, App.instance)

        f()
        invalidate()
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        // Lock the gesture on ACTION_DOWN, disallow parent and release on UP/CANCEL
        event?.let {
            when (it.actionMasked) {
                MotionEvent.ACTION_DOWN -> {
                    touchStartX = it.x
                    touchStartY = it.y
                    isHorizontalSwipe = false
                    isGestureDecided = false
                    // Until the move passes the touch slop, the chart keeps the gesture; b() is
                    // called again on every horizontal move so the claim holds for the whole drag.
                    b()
                }

                MotionEvent.ACTION_MOVE -> {
                    val dx = abs(it.x - touchStartX)
                    val dy = abs(it.y - touchStartY)

                    // The direction is decided once per gesture, the first time either delta
                    // exceeds touchSlop; later moves never change it, so a drag that starts
                    // sideways stays with the chart even if it drifts vertically.
                    if (!isGestureDecided) {
                        if (dx > touchSlop || dy > touchSlop) {
                            // A tie (dx == dy) counts as vertical, handing the gesture to the
                            // parent.
                            isHorizontalSwipe = dx > dy
                            isGestureDecided = true
                        }
                    }

                    if (isHorizontalSwipe) {
                        b()  // allow Chart to scroll
                    } else {
                        c() // allow parent to scroll
                    }
                }

                // Both UP and CANCEL release the parent and reset the state, so the next
                // ACTION_DOWN starts undecided.
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    c()
                    isGestureDecided = false
                    isHorizontalSwipe = false
                }
            }
        }
        // The event is always passed on to the base chart, whichever view ends up scrolling.
        return super.onTouchEvent(event)
    }

}
