package com.bellezo.app.fragments.insights

import android.app.Dialog
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.NumberPicker
import android.widget.ProgressBar
import android.widget.TextView
import com.google.android.material.card.MaterialCardView
import com.bellezo.app.R
import com.bellezo.app.activities.application.App
import com.bellezo.app.activities.baseclass.ActBase
import com.bellezo.app.framework.FilterModel
import com.bellezo.app.framework.TeenDriverModel
import com.bellezo.app.framework.drivescore.DriveScoreResponse
import com.bellezo.app.framework.insights.FamilyInsightWDSModel
import com.bellezo.app.framework.insights.InsightBaseModel
import com.bellezo.app.framework.insights.MyTripOtozenResponseInsights
import com.bellezo.app.framework.insights.StreakModel
import com.bellezo.app.framework.insights.TripDailyReportsInsightModel
import com.bellezo.app.framework.insights.TripMonthlyReportsInsightModel
import com.bellezo.app.framework.insights.TripWeeklyReportsInsightModel
import com.bellezo.app.framework.navigation.PushNavigationClass
import com.bellezo.app.helper.Constant
import com.bellezo.app.helper.insights.InsightHelper
import com.bellezo.app.helper.setSafeClickListener
import io.reactivex.Completable
import java.util.concurrent.atomic.AtomicInteger
import unnamed.ActCheckInBinding
import unnamed.ActionTask
import unnamed.AppUtils
import unnamed.BackgroundSchedulers
import unnamed.BaseFragment
import unnamed.DialogConfirmListener
import unnamed.ExportTripsClickListener
import unnamed.InsightAnalytics
import unnamed.InsightClickListener
import unnamed.InsightLists
import unnamed.InsightsRunnable
import unnamed.InsightsViewModel
import unnamed.DriverPickTarget
import unnamed.LicensingLogsActionHandler
import unnamed.SelectStudentBottomSheet
import unnamed.PersonPropertyBuilder
import unnamed.ScreenBinding
import unnamed.SendTask
import unnamed.UiEventTask
import io.reactivex.android.schedulers.AndroidSchedulers
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * The "Me" page of the Insights tab: weekly drive scores, trip reports by period, streaks and the
 * licensing-log hours of the user (or of the selected teen driver), filtered by user type.
 */
class FragInsightsMe : BaseFragment(), InsightClickListener {

    companion object {
        const val ZERO_VALUE = 0

        /**
         * Shows the share of the required hours already driven, as 0 to 100; no requirement counts
         * as met.
         */
        @JvmStatic
        fun updateProgress(required: Float, actual: Float, progressBar: ProgressBar) {
            progressBar.max = 100
            progressBar.progress =
                if (required <= 0f) 100 else Math.min(100f, actual * 100f / required).toInt()
        }
    }

    lateinit var binding: ScreenBinding
    var pushNavigation: PushNavigationClass? = null
    var editDialog: Dialog? = null
    var isInitialLoad = true
    var needsReload = false
    var insightBaseModel: InsightBaseModel? = null
    @JvmField var userType = FilterModel.UserType.ALL_DRIVER.id

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.frag_insights_me, container, false).apply {
            binding = ScreenBinding.bind(this)
            findViewById<View>(R.id.txtExportTrips).setOnClickListener(ExportTripsClickListener(24, this@FragInsightsMe, binding))
            // A tap on a required-hours label opens its editor.
            binding.txtTotalRequiredHours.setSafeClickListener(TotalRequiredHoursClick(binding, this@FragInsightsMe))
            binding.txtNightRequiredHours.setSafeClickListener(NightRequiredHoursClick(binding, this@FragInsightsMe))
            // A tap on the driver's name offers the teen drivers to pick from; ButtonClickListener applies the pick.
            findViewById<View>(R.id.selectedDriverText).setOnClickListener {
                val sheet = SelectStudentBottomSheet()
                sheet.items!!.addAll(filteredDrivers)
                sheet.dialogHandler = DriverPickTarget(this@FragInsightsMe, binding)
                sheet.show(childFragmentManager, SelectStudentBottomSheet::class.java.name)
            }
            // The report chart opens on minutes by day over 7 days.
            selectReportTab(binding.txtReportMinutes)
            selectResolutionTab(binding.txtReport7D)
        }
    }

    /** The page loads the user's insights once its views stand. */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        loadInsights(true)
        // The teen drivers come from the backend (TeenDriverListTask fills them); the user type
        // follows the stored user (LicensingLogsActionHandler hands it to UiEventTask kind 21).
        InsightsRunnable(this, 5).run()
        BackgroundSchedulers.background.scheduleDirect(LicensingLogsActionHandler(this))
    }

    /** The teen driver picked on the page; ButtonClickListener keeps it as the driver text's tag. */
    val teenDriverModel: TeenDriverModel
        get() = binding.selectedDriverText.tag as TeenDriverModel

    /** The teen drivers the page can pick from. */
    val itemList = ArrayList<TeenDriverModel>()

    /** The teen drivers the pick sheet lists. */
    val filteredDrivers = ArrayList<TeenDriverModel>()

    fun beginExport() = showLoader()

    fun getUserType(): Int = userType

    fun getSelectedUserType(): Int = userType

    fun currentUserId(): String = App.getUserId()

    fun isNetworkConnected(): Boolean = (activity as? ActBase)?.checkInternetConnection() ?: false

    /**
     * Only a user whose driving mode is not NONE has licensing logs to switch off.
     */
    fun canUpdateDrivingMode(): Boolean = App.getDrivingMode() != Constant.DrivingModeType.NONE.id

    fun onDrivingModeReset() {
        showLoader()
    }

    fun hideProgress() {
        hideLoader()
    }

    fun setHoursProgress(required: Float, actual: Float, progressBar: ProgressBar) {
        updateProgress(required, actual, progressBar)
    }

    fun selectReportTab(tab: TextView) = selectTab(tab)

    fun selectResolutionTab(tab: TextView) = selectTab(tab)

    fun selectWdsTab(tab: TextView) = selectTab(tab)

    /**
     * Tabs of one row share a parent; the tapped one is selected and its siblings are not.
     */
    private fun selectTab(tab: TextView) {
        val row = tab.parent as ViewGroup
        for (i in 0 until row.childCount) {
            row.getChildAt(i).isSelected = row.getChildAt(i) == tab
        }
    }

    fun selectFilterCard(
        card: MaterialCardView,
        allCards: List<MaterialCardView>,
        allTextViews: List<TextView>,
        label: TextView
    ) {
        for (c in allCards) c.isChecked = c == card
        for (t in allTextViews) t.isSelected = t == label
    }

    /**
     * A new user-type filter reloads the page.
     */
    fun updateTitleForUserType() {
        needsReload = true
        reloadInsights()
    }

    /**
     * Asks for the licensing-log hours required (total or at night); Save stores them and updates
     * the label and bar (RequiredHoursSaveClick), Cancel closes the editor.
     */
    fun showEditRequiredHours(isNight: Boolean, current: String) {
        val dialogBinding = ActCheckInBinding.bindRequiredHoursDialog(layoutInflater)
        val picker = dialogBinding.secondary as NumberPicker
        picker.minValue = 1
        picker.maxValue = 500
        picker.value = current.trim().toIntOrNull()?.coerceIn(1, 500) ?: if (isNight) 10 else 50
        val result = AtomicInteger(picker.value)
        picker.setOnValueChangedListener { _, _, value -> result.set(value) }
        (dialogBinding.extra as TextView).text = if (isNight) "Night hours required" else "Total hours required"
        (dialogBinding.items as View).setSafeClickListener(RequiredHoursSaveClick(isNight, result, this))
        (dialogBinding.tertiary as View).setSafeClickListener(RequiredHoursCancelClick(this))
        editDialog = Dialog(requireContext()).apply { setContentView(dialogBinding.primary as View); show() }
    }

    fun showInsights(model: InsightBaseModel) {
        insightBaseModel = model
        hideLoader()
        if (model.wdsDateMainArrayMe.isNotEmpty()) {
            WdsInsightsBinder(this, 1).bindModel(model.wdsDateMainArrayMe[0])
        }
        // The user's streaks, as the buddy page hosts them: FragStreakHelper reads them from the shared view model.
        if (isAdded && !childFragmentManager.isDestroyed) {
            childFragmentManager.beginTransaction().replace(binding.fragmentHost.id, FragStreakHelper(), null).commitAllowingStateLoss()
            Handler(Looper.getMainLooper()).post(UiEventTask(22, this, model))
        }
        setReportListener(model)
        loadReports(model)
    }

    /** The report chart's tabs (minutes or miles; 7D, 1M, 3M, 1Y) redraw it from [model]. */
    fun setReportListener(model: InsightBaseModel) {
        binding.txtReportMinutes.setSafeClickListener(MeReportMinutesClick(binding, this, model))
        binding.txtReportMiles.setSafeClickListener(MeReportMilesClick(binding, this, model))
        binding.txtReport7D.setSafeClickListener(MeReportSevenDaysClick(binding, this, model))
        binding.txtReport1M.setSafeClickListener(MeReportOneMonthClick(binding, this, model))
        binding.txtReport3M.setSafeClickListener(MeReportThreeMonthClick(binding, this, model))
        binding.txtReport1Y.setSafeClickListener(MeReportOneYearClick(binding, this, model))
    }

    /**
     * The drives' minutes and miles by day, week and month of the page's user type (SendTask
     * kind 18, off the main thread), then the report chart.
     */
    fun loadReports(model: InsightBaseModel) {
        val reports = InsightsViewModel()
        val driver = binding.selectedDriverText.tag as? TeenDriverModel ?: TeenDriverModel()
        Completable.fromAction(SendTask("" + userType, driver, reports, 18))
            .subscribeOn(BackgroundSchedulers.io).observeOn(AndroidSchedulers.mainThread()).subscribe {
                model.tripReportDailyArrayMe = reports.dailyReports
                model.tripReportWeeklyArrayMe = reports.weeklyReports
                model.tripReportMonthlyArrayMe = reports.monthlyReports
                if (isAdded) updateReportChart(model, false)
            }
    }

    /**
     * Draws the report chart for the picked tabs: the last days, weeks or months of the resolution
     * (ReportChart reads them from the model's Dummy lists), those before the first drive empty.
     */
    fun updateReportChart(model: InsightBaseModel, animate: Boolean) {
        insightBaseModel = model
        val resolution = binding.layoutReportResolution.tag as? InsightHelper.DataResolution ?: InsightHelper.DataResolution.SEVEN_DAYS
        val format = SimpleDateFormat("yyyy-MM-dd", Locale.US)
        val c = Calendar.getInstance()
        val back = resolution.reportKey - 1 downTo 0
        when (resolution) {
            InsightHelper.DataResolution.THREE_MONTH -> model.tripReportWeeklyArrayDummyMe = back.map { i ->
                c.time = Date(); c.firstDayOfWeek = Calendar.MONDAY; c[Calendar.DAY_OF_WEEK] = Calendar.MONDAY
                c.add(Calendar.DATE, -7 * i)
                val week = TripWeeklyReportsInsightModel().apply { startDate = format.format(c.time) }
                c.add(Calendar.DATE, 6)
                week.endDate = format.format(c.time)
                model.tripReportWeeklyArrayMe.find { it == week } ?: week
            }
            InsightHelper.DataResolution.ONE_YEAR -> model.tripReportMonthlyArrayDummyMe = back.map { i ->
                c.time = Date(); c[Calendar.DAY_OF_MONTH] = 1
                c.add(Calendar.MONTH, -i)
                val month = TripMonthlyReportsInsightModel().apply { startDate = format.format(c.time) }
                c[Calendar.DAY_OF_MONTH] = c.getActualMaximum(Calendar.DAY_OF_MONTH)
                month.endDate = format.format(c.time)
                model.tripReportMonthlyArrayMe.find { it == month } ?: month
            }
            else -> model.tripReportDailyArrayDummyMe = back.map { i ->
                c.time = Date(); c.add(Calendar.DATE, -i)
                val day = TripDailyReportsInsightModel().apply { tripDate = format.format(c.time) }
                model.tripReportDailyArrayMe.find { it == day } ?: day
            }
        }
        val chart = binding.reportLineChart
        // The marker of a bar of the chart before leaves with it.
        chart.clearHighlight()
        chart.customMarkerView?.hideChildren(binding.frameReportChart)
        chart.setOnMarkerClickListener(this)
        chart.chartMainLayout = binding.frameReportChart
        chart.loadInsightData(model, resolution, binding.txtReportMinutes.isSelected)
    }

    /** The report chart's marker lists its drives through MyMarkerClickHandler; the Me page has no week chart of members. */
    override fun onInsightItemSelect(
        wdsData: FamilyInsightWDSModel?, insightType: Int, userId: String, wdsType: Int, isUserPaid: String, weekList: ArrayList<*>?
    ) {
    }

    fun loadWdsChart(resolution: InsightHelper.DataResolution, animate: Boolean) {
        insightBaseModel?.let { showInsights(it) }
    }

    /**
     * Builds the insights from the user's stored trips off the main thread: the weekly drive scores
     * of the weeks InsightAnalytics lists (newest first) and the streaks; PersonPropertyBuilder
     * hands them to showInsights.
     */
    fun loadInsights(showProgress: Boolean) {
        if (showProgress) showLoader()
        val lists = InsightLists()
        val type = userType
        val driver = binding.selectedDriverText.tag as? TeenDriverModel
        Completable.fromAction {
            @Suppress("UNCHECKED_CAST")
            lists.trips.addAll(App.instance.tripDatabase.getMyTripOtoZenDao().queryTripsByDate(App.getUserId()) as List<MyTripOtozenResponseInsights>)
            // A type other than All trips keeps the trips of that type; a supervisor's (SR) only
            // those of the picked teen driver.
            if (type != FilterModel.UserType.ALL_DRIVER.id) lists.trips.removeAll {
                it.userType != "" + type || type == FilterModel.UserType.SR.id && it.teenParentUserId != driver?.userId
            }
            // The licensing log's total and night hours (ActionTask 1) and the trips' total duration
            // and distance (ActionTask 2); a supervisor's (SR) are those of the picked teen driver.
            if (type != FilterModel.UserType.SR.id || driver != null) {
                ActionTask(driver, DialogConfirmListener(this, false, 0), type, 1).run()
                ActionTask(driver, LicensingLogsActionHandler(this), type, 2).run()
            }
            lists.wdsDates.addAll(InsightAnalytics.getInstance().buildWeekRanges(false))
            for (trip in lists.trips) {
                val driver = App.isDriverMode(trip.userType)
                val response = if (trip.driveScoreJson.isNullOrEmpty() || trip.isSnapCompleted == "0") null else
                    App.gson.fromJson(DriveScoreResponse::class.java, trip.driveScoreJson) as DriveScoreResponse
                val score = if (!driver || response == null) null else AppUtils.computeDriveScoreStatus(response, trip.distance)
                if (score != null) {
                    // 2: free trip, 1: perfect drive score, 0: any other trip; a run of one kind is one streak.
                    val kind = if (trip.tripAsPaidUser == 0) 2 else if (score.driveScoreValue == 100) 1 else 0
                    val last = lists.streaks.lastOrNull()
                    if (last != null && last.isPositiveStreak == kind) {
                        last.streakValue++
                        last.trips.add(trip.UUID)
                    } else {
                        lists.streaks.add(StreakModel().apply { isPositiveStreak = kind; streakValue = 1; trips = arrayListOf(trip.UUID) })
                    }
                }
                val week = lists.wdsDates.find { it.weekStartDate == trip.weekStartDate } ?: continue
                week.totalTrip++
                week.totalTripDistance += trip.distance
                week.totalTripDuration += trip.duration
                if (driver) {
                    week.totalDriverTrip++
                    week.totalDriverTripDistance += trip.distance
                    week.totalDriverTripDuration += trip.duration
                }
                // The week's top speed is its fastest drive's, as the drive's page and the buddy page show it.
                val speed = response?.highSpeed?.speed?.toDouble() ?: 0.0
                if (speed > week.topSpeed) week.topSpeed = speed
                if (trip.tripAsPaidUser == 1) {
                    week.isAnyPaidTrip = true
                    if (score != null) {
                        // The score is weighted by miles; a trip under a mile weighs one.
                        val miles = AppUtils.getDistanceMileOnlyRemoveTrailingZero(trip.distance).toFloat().let { if (it == 0f) 1f else it }
                        week.isShowAsDriver = true
                        week.weeklyDriveScore += miles * score.driveScoreValue
                        week.totalWeekScoreDistance += miles
                        week.weeklyScore = Math.round(week.weeklyDriveScore / week.totalWeekScoreDistance).toLong()
                        // The week's speeding and phone use counts, as the family and buddy pages count them.
                        week.speedingCountDriver += response!!.highSpeedList.size.toLong()
                        week.phoneUsageCountDriver += response.unlockAtHighSpeeds.size.toLong()
                    } else if (!driver) {
                        week.isShowAsRide = true
                        week.speedingCountRider += response?.highSpeedList?.size?.toLong() ?: 0L
                        week.phoneUsageCountRider += response?.unlockAtHighSpeeds?.size?.toLong() ?: 0L
                    }
                }
            }
        }.subscribeOn(BackgroundSchedulers.io).observeOn(AndroidSchedulers.mainThread()).subscribe(PersonPropertyBuilder(1, lists, this))
    }

    fun reloadInsights() {
        if (needsReload && isAdded) {
            needsReload = false
            loadInsights(true)
        }
    }

    fun refreshData() {
        needsReload = true
        reloadInsights()
    }

    fun getDeviceNewId() {
        loadInsights(false)
    }

    /**
     * Opens the drives of one bar of the report chart: a day, a week or a month.
     */
    fun showStreakFragment(
        isMinuteSelected: Boolean,
        dataResolution: InsightHelper.DataResolution,
        dailyModel: TripDailyReportsInsightModel? = null,
        weeklyModel: TripWeeklyReportsInsightModel? = null,
        monthlyModel: TripMonthlyReportsInsightModel? = null
    ) {
        val sheet = ReportTripListBottomSheet()
        sheet.showMinutes = isMinuteSelected
        sheet.dailyReport = dailyModel
        // A month's drives are listed as a week's are: the user's, from its first to its last day.
        sheet.weeklyReport = weeklyModel ?: monthlyModel?.let { TripWeeklyReportsInsightModel().apply { startDate = it.startDate; endDate = it.endDate } }
        sheet.weeklyReport?.userId = currentUserId()
        sheet.userTypeId = userType
        if (!childFragmentManager.isStateSaved &&
            childFragmentManager.findFragmentByTag(ReportTripListBottomSheet::class.java.name) == null
        ) {
            sheet.show(childFragmentManager, ReportTripListBottomSheet::class.java.name)
        }
    }

    /** Opens the share chooser for the exported driving log files. */
    val activityResultLauncher = registerForActivityResult(
        androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult()
    ) { }
}
