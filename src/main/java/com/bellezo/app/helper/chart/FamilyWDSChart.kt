/*
 * Builds a weekly line chart that compares family members on one insight type: drive score, phone
 * usage or speeding. loadFamilyData turns each member's weekly points into two data sets, one for
 * weeks that may be shown and one for weeks that may not. It then works out the y range and four
 * y-axis values, sets the axis renderers and highlights the right-most point. Choosing a point
 * runs selectUser, which marks one member's sets through isHandled and fades the rest.
 * updateMarker then reads that flag back to find the member and show their marker, so selectUser
 * must run first.
 */
package com.bellezo.app.helper.chart

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.components.LimitLine
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.listener.ChartTouchListener
import com.github.mikephil.charting.listener.OnChartGestureListener
import com.github.mikephil.charting.listener.OnChartValueSelectedListener
import com.bellezo.app.R
import com.bellezo.app.activities.application.App
import com.bellezo.app.framework.insights.FamilyInsightDataModel
import com.bellezo.app.helper.insights.InsightHelper
import com.bellezo.app.helper.setBoldFont
import unnamed.CompositeCallback
import unnamed.FamilyMarkerView
import unnamed.FamilyXAxisRenderer
import unnamed.AxisLabelRenderer
import unnamed.FontLoader
import unnamed.InsightClickListener
import unnamed.ChartMarkerBinding
import unnamed.roundToOneDecimal
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import kotlin.math.abs

/**
 * Touch handling decides per gesture whether the parent may scroll, and the sets' isHandled flags
 * carry the current selection between selectUser, findSelectedDataSet and styleDataSets.
 */
class FamilyWDSChart(
    context: Context, attrs: AttributeSet?
) : LineChart(context, attrs) {

    companion object {
        const val ZERO_VALUE = 0

        /**
         * Keeps the RGB channels and scales alpha to a tenth, truncated toward zero: an opaque
         * colour with alpha 255 becomes 255 * 0.1 = 25.5, stored as 25.
         */
        fun fadeColor(color: Int): Int {
            val alpha = (Color.alpha(color) * 0.1f).toInt()
            val red = Color.red(color)
            val green = Color.green(color)
            val blue = Color.blue(color)
            return Color.argb(alpha, red, green, blue)
        }

        /**
         * Shows the marker for the member whose sets selectUser flagged, or hides it when no set
         * carries the flag.
         */
        fun updateMarker(
            lineChart: FamilyWDSChart,
            e: Entry,
            highlight: Highlight?,
            chartType: Int,
            insightList: ArrayList<FamilyInsightDataModel>
        ) {
            // Reads the isHandled flags rather than the tapped entry, so the result depends on
            // selectUser having run before this call.
            val pair = lineChart.findSelectedDataSet()
            if (pair.first) {
                // The marker view is inflated once, on the first selection, and the same view is
                // reused for later selections.
                var customMarker = lineChart.familyCustomMarkerView
                if (customMarker == null) {
                    customMarker = FamilyMarkerView().apply {
                        this.markerTag = "marker_overlay"
                        this.binding = ChartMarkerBinding.inflate(LayoutInflater.from(App.instance))
                        this.customMarkerView = this.binding.rootView
                        this.binding.txtTimeOrDistance.setBoldFont()
                        this.binding.txtScoreInfo.typeface =
                            FontLoader.load(R.font.manrope_semibold, App.instance)
                        this.binding.txtDate.typeface =
                            FontLoader.load(R.font.manrope_semibold, App.instance)
                        customMarkerView.visibility = View.INVISIBLE
                    }
                }
                lineChart.familyCustomMarkerView = customMarker
                // The probe holds only the userId, taken from the flagged set's message or an
                // empty string; indexOf matches it through FamilyInsightDataModel's equals.
                val familyInsightDataModel = FamilyInsightDataModel().apply {
                    this.userId = pair.second?.message.orEmpty()
                }
                val userIndex = insightList.indexOf(familyInsightDataModel)
                // When no member matches, nothing is drawn, and a marker shown earlier keeps its
                // last state.
                if (userIndex != -1) {
                    val familyInsightData = insightList[userIndex]
                    customMarker.addMarkerView(
                        e, highlight, lineChart.chartMainLayout,
                        chartType, lineChart.onMarkerClickListener, familyInsightData, lineChart
                    )
                }
            } else {
                lineChart.familyCustomMarkerView?.customMarkerView?.visibility = View.INVISIBLE
            }
        }
    }

    /**
     * Holds the four y values, minimum to maximum, used both as limit lines and by
     * AxisLabelRenderer; it is cleared and refilled on each load.
     */
    private val axisValues = ArrayList<Float>()
    /**
     * Maps each driver set's label to the colour parsed at load, so fading and restoring always
     * start from that colour and not from an already faded one.
     */
    private val originalColors = HashMap<String, Int>()
    /**
     * Filled by loadFamilyData and used by setUpYAxis as the right axis range, so it is only
     * meaningful after a load.
     */
    var minValue = 0F
    var maxValue = 0F
    private var onMarkerClickListener: InsightClickListener? = null
    @JvmField var chartMainLayout: FrameLayout? = null
    @JvmField var chartFamilyAreaLayout: LinearLayout? = null
    var dataListener: CompositeCallback? = null
    var familyCustomMarkerView: FamilyMarkerView? = null
        private set

    private var touchStartX = 0f
    private var touchStartY = 0f
    /**
     * This is the platform's distance in pixels that a finger must travel before a move counts as
     * a drag.
     */
    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private var horizontalDrag = false
    private var dragDetected = false

    // Keeps the parent from scrolling while the user drags horizontally across the chart
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        if (event != null) {
            // The direction is fixed once per gesture. For example, with a slop of 8 px, the first
            // move of dx 20 and dy 5 marks the gesture horizontal, and it stays horizontal until
            // UP or CANCEL. Until the slop is passed horizontalDrag is false, so small moves call
            // enableScroll.
            when (event.actionMasked) {
                MotionEvent.ACTION_DOWN -> {
                    touchStartX = event.x
                    touchStartY = event.y
                    horizontalDrag = false
                    dragDetected = false
                    disableScroll()
                }

                MotionEvent.ACTION_MOVE -> {
                    val dx = abs(event.x - touchStartX)
                    val dy = abs(event.y - touchStartY)

                    if (!dragDetected && (dx > touchSlop || dy > touchSlop)) {
                        horizontalDrag = dx > dy
                        dragDetected = true
                    }

                    if (horizontalDrag) {
                        disableScroll()
                    } else {
                        enableScroll()
                    }
                }

                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    enableScroll()
                    dragDetected = false
                    horizontalDrag = false
                }
            }
        }
        // The event is always passed on to the chart's own handling, whichever branch ran.
        return super.onTouchEvent(event)
    }

    /**
     * Loads the family insight data into the chart and styles its axes
     * */
    @SuppressLint("ClickableViewAccessibility")
    fun loadFamilyData(
        familyInsightsArrayList: ArrayList<FamilyInsightDataModel>,
        insightType: Int,
        listener: CompositeCallback
    ) {
        // The listener is stored on the chart; the methods shown here do not call it.
        this.dataListener = listener
        if (description != null) {
            description.isEnabled = false
        }
        setTouchEnabled(true)
        isDragEnabled = true
        setScaleEnabled(false)
        setPinchZoom(false)
        setDrawGridBackground(false)
        setGridBackgroundColor(Color.WHITE)
        setBackgroundColor(Color.WHITE)

        setOnChartValueSelectedListener(object : OnChartValueSelectedListener {
            override fun onValueSelected(e: Entry?, highlight: Highlight?) {
                if (e != null && highlight != null) {
                    // Every entry carries its member's userId as data, so a selected entry without
                    // a String payload is ignored.
                    val userId = e.data as? String ?: return
                    // selectUser runs before updateMarker because it sets the isHandled flag that
                    // updateMarker looks up.
                    selectUser(userId)
                    updateMarker(
                        this@FamilyWDSChart,
                        e, highlight,
                        insightType, familyInsightsArrayList
                    )
                }
            }

            override fun onNothingSelected() {}
        })

        setOnChartGestureListener(object : OnChartGestureListener {
            override fun onChartGestureStart(
                me: MotionEvent?,
                lastPerformedGesture: ChartTouchListener.ChartGesture?
            ) {
            }

            override fun onChartGestureEnd(
                me: MotionEvent?,
                lastPerformedGesture: ChartTouchListener.ChartGesture?
            ) {
            }

            override fun onChartLongPressed(me: MotionEvent?) {}

            override fun onChartDoubleTapped(me: MotionEvent?) {}

            override fun onChartSingleTapped(me: MotionEvent?) {}

            override fun onChartFling(
                me1: MotionEvent?, me2: MotionEvent?, velocityX: Float, velocityY: Float
            ) {
            }

            override fun onChartScale(me: MotionEvent?, scaleX: Float, scaleY: Float) {}

            override fun onChartTranslate(me: MotionEvent?, dX: Float, dY: Float) {

            }
        })

        // The listener hides the marker when a touch on the area layout ends. It returns false, so
        // the touch is not consumed and normal handling continues.
        chartFamilyAreaLayout?.setOnTouchListener(View.OnTouchListener { _, e ->
            if (e?.action == MotionEvent.ACTION_UP) {
                familyCustomMarkerView?.customMarkerView?.visibility = View.INVISIBLE
            }
            return@OnTouchListener false
        })

        xAxis.apply {
            isEnabled = true
            this.resetStyle()
            this.setDrawGridLines(false)
            this.setDrawLabels(true)
            this.setDrawAxisLine(false)
            position = XAxis.XAxisPosition.BOTTOM
            this.setDrawLimitLinesBehindData(true)
            this.setAvoidFirstLastClipping(true)
            typeface = FontLoader.load(R.font.manrope_semibold, App.instance)
            this.yOffset = 15F
        }

        /**
         * Keeps at most three x-axis labels: one per month, placed at the index of
         * the first week whose start date falls in that month
         * */
        val dates = familyInsightsArrayList.first().chartWDSData
        class MonthIndex(
            val index: Int, val month: String
        )


        val xStrings: Map<Int, String>
        // A label is added at the first index of each new month and year. Weeks falling in months
        // M1, M1, M2, M3, M4 give {0:M1, 2:M2, 3:M3, 4:M4}. The same month in another year also
        // counts as new. SimpleDateFormat.parse throws ParseException on a string that does not
        // match the pattern.
        fun getMonthChangeXStrings(): MutableMap<Int, String> {
            val dateFormat =
                SimpleDateFormat("yyyy-MM-dd", Locale.US)
            val calendar = Calendar.getInstance()

            var lastMonth = -1
            var lastYear = -1
            /**
             * lastMonth and lastYear start at -1, so the first parsed week always gets a label.
             */
            return dates.mapIndexedNotNull { index, date ->
                val parsedDate = dateFormat.parse(date.weekStartDate)
                parsedDate?.let {
                    calendar.time = it
                    val currentMonth = calendar.get(Calendar.MONTH)
                    val currentYear = calendar.get(Calendar.YEAR)

                    val monthNumber =
                        if (currentMonth != lastMonth || currentYear != lastYear) {
                            val monthNumberPoint = index
                            val sdf =
                                SimpleDateFormat(
                                    "MMM",
                                    Locale.US
                                )
                            val monthLabel = sdf.format(calendar.time)
                            lastMonth = currentMonth
                            lastYear = currentYear
                            MonthIndex(monthNumberPoint, monthLabel)
                        } else null

                    monthNumber?.let { Pair<Int, String>(it.index, it.month) }
                }
            }.toMap(LinkedHashMap())
        }

        val allMonthData = getMonthChangeXStrings().entries.toList()
        xStrings = if (allMonthData.size > 3) {
            allMonthData.take(3).associate { it.key to it.value }
        } else allMonthData.associate { it.key to it.value }


        setXAxisRenderer(
            FamilyXAxisRenderer(
                viewPortHandler, xAxis,
                getTransformer(YAxis.AxisDependency.RIGHT), xStrings
            )
        )

        // Removing the old limit lines here stops repeated loads from stacking them, because
        // setUpYAxis adds four new lines each time.
        axisRight?.apply {
            isEnabled = true
            setDrawGridLines(false)
            setDrawLabels(false)
            setDrawGridLinesBehindData(true)
            setDrawAxisLine(false)
            this.setDrawTopYLabelEntry(true)
            this.setDrawLimitLinesBehindData(true)
            this.removeAllLimitLines()
        }

        axisLeft?.apply {
            isEnabled = false
            this.setDrawLabels(false)
        }
        legend?.isEnabled = false

        // The right-hand extra offset is 30 for drive score and 45 for the other types.
        if (insightType == InsightHelper.WDSType.DRIVE_SCORE.id) {
            setExtraOffsets(0f, 0f, 30f, 10f)
        } else {
            setExtraOffsets(0f, 0f, 45f, 10f)
        }
        invalidate()

        val lineDataSet = ArrayList<CustomLineDataSet>()
        val yMinValues = ArrayList<Float>()
        // Each member adds two sets, driver and NA, in that order. Set indexes therefore pair up
        // per member, and highlightLastPoint and findSelectedDataSet rely on this order.
        familyInsightsArrayList.forEach { item ->
            val values = ArrayList<Entry>()
            val naData = ArrayList<Entry>()
            val isCurrentUser = item.userId == App.getUserId()
            // The x value is the week's position in the member's list. Points from another member
            // count only when that member has paid trips and trips with drive score permission,
            // while the current user needs paid trips alone.
            item.chartWDSData.forEachIndexed { index, dataPoint ->
                val paidDriveScorePermission =
                    (isCurrentUser && dataPoint.totalPaidDriverTrip > ZERO_VALUE) || (!isCurrentUser && dataPoint.totalPaidDriverTrip > ZERO_VALUE && dataPoint.tripsWithDriveScorePermission > ZERO_VALUE)

                when (insightType) {
                    InsightHelper.WDSType.DRIVE_SCORE.id -> {
                        if (paidDriveScorePermission) {
                            values.add(
                                Entry(
                                    index.toFloat(),
                                    dataPoint.weeklyScore.toFloat(),
                                    item.userId
                                )
                            )
                        } else {
                            // A drive score week that may not be shown is put at y = 100; for
                            // phone usage and speeding it is put at 0. These y values enter the
                            // range calculation below.
                            naData.add(
                                Entry(
                                    index.toFloat(),
                                    100f,
                                    item.userId
                                )
                            )
                        }
                    }

                    InsightHelper.WDSType.PHONE_USAGE.id -> {
                        if (paidDriveScorePermission) {
                            values.add(
                                Entry(
                                    index.toFloat(),
                                    dataPoint.phoneUsageScore,
                                    item.userId
                                )
                            )
                        } else {
                            naData.add(
                                Entry(
                                    index.toFloat(),
                                    0f,
                                    item.userId
                                )
                            )
                        }
                    }

                    InsightHelper.WDSType.SPEEDING.id -> {
                        if (paidDriveScorePermission) {
                            values.add(
                                Entry(
                                    index.toFloat(),
                                    dataPoint.speedingScore,
                                    item.userId
                                )
                            )
                        } else {
                            naData.add(
                                Entry(
                                    index.toFloat(),
                                    0f,
                                    item.userId
                                )
                            )
                        }
                    }
                }
            }

            // Only driver sets get a stored colour; NA sets fall back to their current colour in
            // selectUser. Color.parseColor throws IllegalArgumentException on an unrecognised
            // colour string.
            originalColors[item.userId + "Driver_Data"] = Color.parseColor(item.color)
            val driverDataSet: CustomLineDataSet =
                CustomLineDataSet(item.userId + "Driver_Data", values).apply {
                    this.setDrawIcons(false)
                    this.setDrawValues(false)
                    this.setDrawCircles(true)
                    this.setDrawFilled(false)
                    this.setDrawCircleHole(true)
                    this.setDrawHighlightIndicators(false)

                    this.color = Color.parseColor(item.color)
                    this.resetCircleColors()
                    this.resetValueColors()

                    this.setCircleColor(Color.parseColor(item.color))
                    this.lineWidth = 2f
                    this.valueTextSize = 9F
                    axisDependency = YAxis.AxisDependency.RIGHT
                    this.mode = LineDataSet.Mode.LINEAR
                    this.setDrawFilled(false)
                    // message ties both of a member's sets to the userId, which selectUser matches
                    // on and updateMarker reads back.
                    this.message = item.userId
                }

            val naDataSet: CustomLineDataSet =
                CustomLineDataSet(item.userId + "NA_Data", naData).apply {
                    this.setDrawIcons(false)
                    this.setDrawValues(false)
                    this.setDrawCircles(true)
                    this.setDrawFilled(false)
                    this.setDrawCircleHole(true)
                    this.setDrawHighlightIndicators(false)
                    this.color =
                        App.instance.getColor(R.color.new_light_gray_out_color)
                    this.resetCircleColors()
                    this.resetValueColors()
                    this.setCircleColor(Color.TRANSPARENT)
                    // With a zero line width and transparent circles, NA points take space on the
                    // chart without drawing a visible line or dot.
                    this.lineWidth = 0f
                    this.valueTextSize = 9F
                    axisDependency = YAxis.AxisDependency.RIGHT
                    this.mode = LineDataSet.Mode.LINEAR
                    this.setDrawFilled(false)
                    this.message = item.userId
                }
            // NA values are included, so a drive score NA week lifts maxValue to 100 and a zero NA
            // week pulls the other types down to 0.
            yMinValues.addAll(values.map { it.y })
            yMinValues.addAll(naData.map { it.y })
            lineDataSet.add(driverDataSet)
            lineDataSet.add(naDataSet)
        }
        if (yMinValues.isNotEmpty()) {
            if (insightType == InsightHelper.WDSType.DRIVE_SCORE.id) {
                // Drive score zeros are dropped before taking min and max. Scores of 45 and 60
                // plus an NA at 100 give a range of 45 to 100, and no zero or NA values at all
                // gives 30 to 100.
                val meaningfulValues = yMinValues.filterNot { it == 0f }
                minValue = if (meaningfulValues.isNotEmpty()) meaningfulValues.min() else 30f
                maxValue = if (meaningfulValues.isNotEmpty()) meaningfulValues.max() else 100f
                // Only the first matching branch runs. If every score is 30, max becomes 40. A
                // minimum of 35 becomes 30. Equal values such as 50 and 50 give 40 to 50.
                if (maxValue == 30f) {
                    maxValue += 10f
                } else if (minValue > 29f && minValue < 41f) {
                    // Snap a minimum just around 30 down to 30
                    minValue = 30f
                } else if (minValue == maxValue) {
                    minValue -= 10f
                }
            } else if (insightType == InsightHelper.WDSType.PHONE_USAGE.id) {
                minValue = yMinValues.min()
                maxValue = yMinValues.max()
                // When every value is 0, for example when all weeks are NA, the range becomes 0 to
                // 3. A flat series such as 2 and 2 becomes 1 to 2.
                if (maxValue == 0f) {
                    maxValue = 3f
                } else if (minValue == maxValue) {
                    minValue -= 1f
                }
            } else if (insightType == InsightHelper.WDSType.SPEEDING.id) {
                minValue = yMinValues.min()
                maxValue = yMinValues.max()

                if (maxValue == 0f) {
                    maxValue = 3f
                } else if (minValue == maxValue) {
                    minValue -= 1f
                }
            } else {
                minValue = 30f
                maxValue = 100f
            }
        } else {
            minValue = 30f
            maxValue = 100f
        }
        // The four values split the range into thirds: 45 to 100 gives 45, 63.33, 81.67 and 100
        // before roundToOneDecimal.
        val stepValue = (maxValue - minValue) / 3
        axisValues.clear()
        axisValues.add(minValue.roundToOneDecimal())
        axisValues.add((minValue + stepValue).roundToOneDecimal())
        axisValues.add((minValue + 2 * stepValue).roundToOneDecimal())
        axisValues.add(maxValue.roundToOneDecimal())

        // The list passed to LineData holds the member sets in load order, driver before NA for
        // each member.
        data = LineData(lineDataSet)

        (data as? LineData)?.notifyDataChanged()

        notifyDataSetChanged()
        invalidate()

        // The y-axis setup needs minValue, maxValue and axisValues from above, and the last point
        // is highlighted after the data is in place.
        setUpYAxis(insightType)
        highlightLastPoint()
    }
    /**
     * Sets up the right y-axis range, its limit lines and its renderer
     * */
    private fun setUpYAxis(type: Int) {
        axisRight.apply {
            this.axisMinimum = minValue
            // The axis maximum is set slightly above maxValue, by 0.15 for drive score and 0.01
            // otherwise, so the top limit line stays inside the axis range.
            val localMax =
                if (type == InsightHelper.WDSType.DRIVE_SCORE.id) maxValue + 0.15f else maxValue + 0.01f
            this.axisMaximum = localMax
            // Forcing four evenly spaced labels matches the four entries in axisValues.
            setLabelCount(4, true)
            typeface = FontLoader.load(R.font.manrope_semibold, App.instance)
            // One limit line is drawn for each axis value, with an empty label; the renderer below
            // draws the text.
            axisValues.forEach {
                val llXAxis = LimitLine(it)
                llXAxis.apply {
                    this.lineColor = App.instance.getColor(R.color.chart_axis_line)
                    this.lineWidth = 1.3f
                    this.label = ""
                }
                addLimitLine(llXAxis)
            }
        }
        // The renderer gets the right axis and its transformer together with axisValues and the
        // insight type, and is installed as the chart's left y-axis renderer.
        setRendererLeftYAxis(
            AxisLabelRenderer(
                viewPortHandler, axisRight,
                getTransformer(YAxis.AxisDependency.RIGHT), axisValues, type
            )
        )
        notifyDataSetChanged()
        invalidate()
    }

    /**
     * Restores each listed member's full colours on both sets and clears isHandled, so afterwards
     * findSelectedDataSet finds no selection among them. Each listed userId must have both sets
     * loaded, because the non-null casts fail when a lookup returns nothing.
     */
    fun styleDataSets(dialogList: ArrayList<FamilyInsightDataModel>?) {
        dialogList?.forEach { item ->
            val lzBatch = (lineData.getDataSetByLabel(
                item.userId + "Driver_Data", true
            ) as CustomLineDataSet)
            val lzBatchNA = (lineData.getDataSetByLabel(
                item.userId + "NA_Data", true
            ) as CustomLineDataSet)

            lzBatch.apply {
                this.circleHoleColor = Color.WHITE
                this.color = Color.parseColor(item.color)
                this.setCircleColor(Color.parseColor(item.color))
                lzBatch.isHandled = false
            }

            lzBatchNA.apply {
                this.circleHoleColor = Color.WHITE
                this.color = App.instance.getColor(R.color.new_light_gray_out_color)
                this.setCircleColor(Color.TRANSPARENT)
                lzBatchNA.isHandled = false
            }
        }
    }

    /**
     * Finds the entry with the largest x among all sets' last entries and highlights it on the
     * right axis.
     */
    fun highlightLastPoint() {
        val lineData = data ?: return

        if (lineData.dataSetCount == 0) return

        var lastEntry: Entry? = null
        var lastDataSetIndex = -1
        var lastX: Float = -Float.MAX_VALUE

        // Each set's last entry is its largest x, because entries are added in week order. A tie
        // keeps the earlier set, so in a shared final week a member's driver set wins over their
        // NA set.
        for ((index, dataSet) in lineData.dataSets.withIndex()) {
            if (dataSet.entryCount > 0) {
                val entry = dataSet.getEntryForIndex(dataSet.entryCount - 1)
                if (entry.x > lastX) {
                    lastEntry = entry
                    lastDataSetIndex = index
                    lastX = entry.x
                }
            }
        }

        // lastX starts at the most negative float, so an entry at x = 0 is still picked up.
        if (lastEntry != null && lastDataSetIndex != -1) {
            // The value is turned into pixel coordinates with the right axis transformer, the same
            // side the sets are bound to, so the Highlight carries matching screen coordinates.
            val pos = getTransformer(YAxis.AxisDependency.RIGHT).getPixelForValues(
                lastEntry.x,
                lastEntry.y
            )
            val highlight = Highlight(
                lastEntry.x,
                lastEntry.y,
                pos.x.toFloat(),
                pos.y.toFloat(),
                lastDataSetIndex,
                YAxis.AxisDependency.RIGHT
            )
            highlightValue(highlight)
        }
    }

    /**
     * Returns the first set with isHandled true together with true, or false and null when no set
     * is flagged.
     */
    fun findSelectedDataSet(): Pair<Boolean, CustomLineDataSet?> {
        var isFound = false
        var selectedSet: CustomLineDataSet? = null

        for (i in 0 until lineData.dataSetCount) {
            val set = lineData.getDataSetByIndex(i) as CustomLineDataSet
            if (set.isHandled) {
                isFound = true
                selectedSet = set
                break
            }
        }

        return Pair(isFound, selectedSet)
    }

    /**
     * Marks both sets whose message equals the given userId as selected and fades every other set.
     * A userId that matches no set fades every set and clears every flag.
     */
    fun selectUser(message: String) {
        for (i in 0 until lineData.dataSetCount) {
            val dataSet = lineData.getDataSetByIndex(i) as CustomLineDataSet
            // Taken from the color stored at load so the selected set keeps its real color and the
            // faded one is derived from it.
            val originalColor = originalColors[dataSet.label] ?: dataSet.color
            val isSelected = dataSet.message == message
            val label = dataSet.label
            // The selected member's driver set gets its stored colour, and its NA set gets the
            // light grey. NA circles stay transparent in both cases.
            if (isSelected) {
                dataSet.apply {
                    this.circleHoleColor = Color.WHITE

                    if (label.contains("NA_Data")) {
                        this.color =
                            App.instance.getColor(R.color.new_light_gray_out_color)
                    } else {
                        this.color = originalColor
                    }

                    this.setCircleColor(if (label.contains("NA_Data")) Color.TRANSPARENT else originalColor)
                }
                // This flag is what findSelectedDataSet and updateMarker look for. selectUser sets
                // it only on the matching sets and clears it on all others, so only the chosen
                // member stays flagged.
                dataSet.isHandled = true
            } else {
                // Fading cuts alpha to a tenth: a colour stored at alpha 255 becomes alpha 25, and
                // the white hole colour becomes white at alpha 25.
                val fadedColor = fadeColor(originalColor)
                dataSet.setCircleColor(if (label.contains("NA_Data")) Color.TRANSPARENT else fadedColor)

                if (label.contains("NA_Data")) {
                    dataSet.color =
                        fadeColor(
                            App.instance.getColor(R.color.new_light_gray_out_color)
                        )
                } else {
                    dataSet.color = fadedColor
                }
                dataSet.isHandled = false
                dataSet.circleHoleColor = fadeColor(Color.WHITE)
            }
        }
    }

    /**
     * The area layout must be set before loadFamilyData, which attaches its touch listener only if
     * the layout is already present.
     */
    fun setChartFamilyAreaLayout(chartLayout: LinearLayout) {
        this.chartFamilyAreaLayout = chartLayout
    }

    /**
     * This layout is handed to the marker on each selection, so it should be set before points can
     * be chosen.
     */
    fun setChartMainLayout(chartLayout: FrameLayout) {
        this.chartMainLayout = chartLayout
    }

    /**
     * This listener is passed to the marker on each selection; until it is set the marker receives
     * null.
     */
    fun setOnMarkerClickListener(listener: InsightClickListener) {
        this.onMarkerClickListener = listener
    }
}
