/*
 * Shows a family driving-insights page that compares the account and its buddies week by week on a
 * chosen score type. onViewCreated styles the tabs and score-type cards, keeps the selected type
 * in the tag of binding.lnrWDSType, requests the buddy trip list off the main thread, and adds or
 * removes a carousel child fragment depending on full access. loadFamilyInsights builds a weekly
 * date range for each member and hands the result to a background task, whose observer gets the
 * data back on the main thread. setupFamilyChart draws a given list, and taps on the chart open
 * trip list bottom sheets. An EventBus registration held from attach to detach reacts to user type
 * changes.
 */
package com.bellezo.app.fragments.insights

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.google.android.material.card.MaterialCardView
import com.bellezo.app.R
import com.bellezo.app.activities.application.App
import com.bellezo.app.adapters.StreakAdapter
import com.bellezo.app.adapters.WdsBuddyListAdapter
import com.bellezo.app.eventbus.messages.UserTypeChange
import com.bellezo.app.fragments.beforetrip.FragCarouselBottom
import com.bellezo.app.framework.FilterModel
import com.bellezo.app.framework.WDSTypeModel
import com.bellezo.app.framework.commonclass.CommonRequest
import com.bellezo.app.framework.getbuddy.GetBuddyData
import com.bellezo.app.framework.insights.FamilyInsightDataModel
import com.bellezo.app.framework.insights.FamilyInsightWDSModel
import com.bellezo.app.framework.insights.StreakModel
import com.bellezo.app.helper.insights.InsightHelper.DataResolution
import com.bellezo.app.helper.insights.InsightHelper.WDSType
import com.bellezo.app.helper.hide
import com.bellezo.app.helper.show
import com.bellezo.app.helper.setBoldFont
import com.bellezo.app.helper.setMediumFont
import com.bellezo.app.helper.setSafeClickListener
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import kotlin.jvm.internal.Ref
import velretor.com.blellibrary.clever.CleverTapConstant.InsightModule.SelectionEnum
import unnamed.ApiClient
import unnamed.AppUtils
import unnamed.CompletableFromTask
import unnamed.BaseFragment
import unnamed.BuddyTripListener
import org.greenrobot.eventbus.Subscribe
import unnamed.ColorUtils
import unnamed.CompositeCallback
import unnamed.EventBusHelper
import unnamed.FamilyInsightsBinding
import unnamed.FamilyLoadObserver
import unnamed.InsightAnalytics
import unnamed.InsightClickListener
import unnamed.ReportUploadTask
import unnamed.RefreshBuddyListTask
import unnamed.ReportCallbackThree
import unnamed.RxSchedulers
import unnamed.SemaphoreConstants

/**
 * The fragment is also the chart's marker listener, so taps on chart points arrive at
 * onInsightItemSelect. Methods that read binding need the view to have been created first.
 */
class FragInsightsFamily : BaseFragment(), InsightClickListener {

    companion object {
        /**
         * maxStreak returns this when no streak survives its filter, including when the list is
         * empty.
         */
        const val DEFAULT_VALUE: Int = 0

        /**
         * Finds the highest streakValue across members. It takes only each member's first streak
         * when isFirstStreak is true and every streak otherwise, and it leaves out streaks whose
         * isPositiveStreak equals 2. Example: members with streaks [5, 9] and [7 marked 2, 4] give
         * 5 for first-only, because 7 is dropped, and 9 for all streaks.
         */
        @JvmStatic
        fun maxStreak(familyInsightList: ArrayList<FamilyInsightDataModel>, isFirstStreak: Boolean): Int {
            val streakList: ArrayList<StreakModel> = ArrayList<StreakModel>()
            if (isFirstStreak) {
                familyInsightList.forEach {
                    // A member with an empty streakData adds nothing here.
                    it.streakData.firstOrNull()?.let { streak ->
                        streakList.add(streak)
                    }
                }
            } else {
                familyInsightList.forEach {
                    streakList.addAll(it.streakData)
                }
            }
            val dynamicData = streakList.filter { it.isPositiveStreak != 2 }
            return dynamicData.maxOfOrNull { it.streakValue } ?: DEFAULT_VALUE
        }

        /**
         * The family page for the buddies the insights header holds.
         */
        @JvmStatic
        fun newInstance(buddies: ArrayList<*>?): FragInsightsFamily {
            val family = FragInsightsFamily()
            // Entries that are not GetBuddyData are dropped. A null argument leaves buddyList
            // null, and then loadFamilyInsights does nothing.
            family.buddyList = buddies?.filterIsInstance<GetBuddyData>()?.let { ArrayList(it) }
            return family
        }
    }


    /**
     * Created in onViewCreated around a BuddyTripListener for this fragment and attached to
     * rcvWDSBuddyList.
     */
    var recyclerAdapter: WdsBuddyListAdapter? = null
    val cachedItems = ArrayList<FamilyInsightDataModel>()

    /**
     * Assigned in onCreateView; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: FamilyInsightsBinding
    /**
     * Set by newInstance; onInsightItemSelect looks buddies up here by userBuddyId.
     */
    var buddyList: ArrayList<GetBuddyData>? = null

    var adapter: StreakAdapter? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The subscription lasts from attach to detach, a span wider than the life of the view.
        EventBusHelper.register(this)
    }

    override fun onDetach() {
        super.onDetach()
        EventBusHelper.unregister(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.frag_insights_family, container, false).apply {
            binding = FamilyInsightsBinding.bind(this)
        }
    }

    @Subscribe
    fun onEvent(data: UserTypeChange) {
        // greenrobot EventBus delivers on the posting thread by default, so the refresh is posted
        // to the main looper, where view work is allowed.
        Handler(Looper.getMainLooper()).post(RefreshBuddyListTask(this, 1))
    }

    /**
     * Styles the pair of tabs and moves the underline. The indicator follows txtCurrent when it is
     * the selected tab; any other selected view shows viewLongest instead.
     */
    fun highlightSelectedTab(selectedTab: TextView, unselectedTab: TextView) {
        val selectedColor = ColorUtils.getColor(App.instance, R.color.new_blue_color)
        val unselectedColor = ColorUtils.getColor(App.instance, R.color.new_black_out_color)

        selectedTab.apply {
            isSelected = true
            setTextColor(selectedColor)
            setBoldFont()
        }

        unselectedTab.apply {
            isSelected = false
            setTextColor(unselectedColor)
            setMediumFont()
        }

        if (selectedTab == binding.txtCurrent) {
            binding.viewCurrent.show()
            binding.viewLongest.hide()
        } else {
            binding.viewLongest.show()
            binding.viewCurrent.hide()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The current-streak tab starts selected each time the view is created.
        highlightSelectedTab(
            binding.txtCurrent,
            binding.txtLongest
        )
        binding.lnrCurrent.setSafeClickListener {
            highlightSelectedTab(binding.txtCurrent, binding.txtLongest)
        }

        binding.lnrLongest.setSafeClickListener {
            highlightSelectedTab(binding.txtLongest, binding.txtCurrent)
        }

        binding.imgWDSInfo.setSafeClickListener { }


        // Records a family selection in analytics, with one month for both resolution arguments
        // and all drivers as the user type.
        val defaultDataRegion = DataResolution.ONE_MONTH
        InsightAnalytics.trackUserSelection(
            defaultDataRegion,
            defaultDataRegion,
            false,
            FilterModel.UserType.ALL_DRIVER.id,
            null,
            SelectionEnum.FAMILY
        )

        // On a fresh view the tag is unset, so this yields the drive score id, and the list below
        // marks whichever type matches it.
        val defaultWdsTypeApi = getSelectedWdsTypeId()
        val wdsTypeList: ArrayList<WDSTypeModel> = ArrayList()
        val wdsTypeDriveScore = WDSTypeModel()
        wdsTypeDriveScore.wdsType = WDSType.DRIVE_SCORE
        wdsTypeDriveScore.isSelected = defaultWdsTypeApi == WDSType.DRIVE_SCORE.id
        wdsTypeList.add(wdsTypeDriveScore)

        val wdsTypeSpeeding = WDSTypeModel()
        wdsTypeSpeeding.wdsType = WDSType.SPEEDING
        wdsTypeSpeeding.isSelected = defaultWdsTypeApi == WDSType.SPEEDING.id
        wdsTypeList.add(wdsTypeSpeeding)

        val wdsTypePhoneUnlock = WDSTypeModel()
        wdsTypePhoneUnlock.wdsType = WDSType.PHONE_USAGE
        wdsTypePhoneUnlock.isSelected = defaultWdsTypeApi == WDSType.PHONE_USAGE.id
        wdsTypeList.add(wdsTypePhoneUnlock)

        val defaultSelectedItem = wdsTypeList.firstOrNull { it.isSelected }

        // The tag is the single store for the selected type, which getSelectedWdsTypeId and
        // updateTitle read back. If no item matched, the tag is left as it was.
        defaultSelectedItem?.let {
            val selectedWdsype = it.wdsType
            binding.lnrWDSType.tag = selectedWdsype.id
        }

        val cardViewList = listOf(
            binding.cvDriveScore, binding.cvSpeeding,
            binding.cvPhoneUse
        )

        val textViewList = listOf(
            binding.txtDriveScore,
            binding.txtSpeeding,
            binding.txtPhoneUse
        )
        val defaultScoreId = getSelectedWdsTypeId()
        // Unknown ids fall back to the drive score views, the same default that
        // getSelectedWdsTypeId uses.
        val textViewToUpdate: TextView? = when (defaultScoreId) {
            WDSType.SPEEDING.id -> binding.txtSpeeding
            WDSType.PHONE_USAGE.id -> binding.txtPhoneUse
            else -> binding.txtDriveScore
        }

        val cardViewToUpdate: MaterialCardView? = when (defaultScoreId) {
            WDSType.SPEEDING.id -> binding.cvSpeeding
            WDSType.PHONE_USAGE.id -> binding.cvPhoneUse
            else -> binding.cvDriveScore
        }

        // Applied once here so that the first layout already shows the chosen card expanded.
        updateWdsTypeSelection(cardViewToUpdate!!, cardViewList, textViewList, textViewToUpdate!!)

        // A FamilyWdsTypeClick is built on each tap with the shared card and text lists and
        // invoked with the tapped view.
        binding.cvDriveScore.setSafeClickListener {
            FamilyWdsTypeClick(binding.txtDriveScore, binding.cvDriveScore, this, cardViewList, textViewList)(it)
        }

        binding.cvSpeeding.setSafeClickListener {
            FamilyWdsTypeClick(binding.txtSpeeding, binding.cvSpeeding, this, cardViewList, textViewList)(it)
        }

        binding.cvPhoneUse.setSafeClickListener {
            FamilyWdsTypeClick(binding.txtPhoneUse, binding.cvPhoneUse, this, cardViewList, textViewList)(it)
        }
        // Runs only when isActivityReady is true. The scroll content is hidden and the loader
        // shown before the request, and the result arrives on the main thread through
        // ReportCallbackThree.
        if (isActivityReady()) {
            val request = CommonRequest()
            request.userId = (App.getUserId())
            request.offset = "0"
            request.limit = "1"

            binding.nestedScroll.visibility = View.GONE
            showLoader()
            ApiClient.getInstance().api().getBuddyTripList(
                request.userId, request.offset, request.limit
            ).subscribeOn(SemaphoreConstants.TAKEN_SCHEDULER)
                .observeOn(RxSchedulers.mainThread())
                .subscribe(ReportCallbackThree(this, 5))
        }


        recyclerAdapter = WdsBuddyListAdapter(BuddyTripListener(this, 3))
        binding.rcvWDSBuddyList.adapter = recyclerAdapter
        val hasFullAccess = AppUtils.hasFullAccess()
        // The transaction runs only while the fragment is added, has an activity, is not hidden,
        // and its child manager has not saved state.
        if (isAdded) {
            if (activity != null && !isHidden) {
                val childFragmentManager = childFragmentManager
                if (!childFragmentManager.isStateSaved) {
                    val ft = childFragmentManager.beginTransaction()
                    val fragment = childFragmentManager.findFragmentByTag(
                        FragCarouselBottom::class.java.name
                    )
                    // Without full access, the carousel is placed in fragContainer under its
                    // class-name tag and replaces any earlier one. With full access, an existing
                    // carousel is removed, and nothing is committed when none is found.
                    if (!hasFullAccess) {
                        if (isAdded) {
                            binding.fragContainer.visibility = View.VISIBLE
                            ft.replace(
                                R.id.fragContainer, FragCarouselBottom().apply {
                                    carouselType = FragCarouselBottom.CarouselType.FAMILY_INSIGHT_SCREEN
                                }, FragCarouselBottom::class.java.name
                            )
                            ft.commitAllowingStateLoss()
                        }
                    } else {
                        fragment?.let {
                            ft.remove(it)
                            ft.commitAllowingStateLoss()
                        }
                    }
                }
            }
        }
    }

    /**
     * Builds one FamilyInsightDataModel per entry in buddyList, each with weekly ranges covering
     * the three-month window. It then runs ReportUploadTask off the main thread and delivers the
     * result to FamilyLoadObserver on the main thread. It does nothing when buddyList is null or
     * empty.
     */
    fun loadFamilyInsights() {
        InsightAnalytics.getInstance().let { insightAnalytics ->
            buddyList?.let { buddyInfoList ->
                val observableList = ArrayList<FamilyInsightDataModel>()
                val products: MutableList<String> = ArrayList()

                buddyInfoList.forEachIndexed { index, buddyInfo ->
                    val data = FamilyInsightDataModel()

                    // An entry with an empty userBuddyId is filled from the account itself: a
                    // fixed colour, its userId, and a paid status taken from the app's full-access
                    // check.
                    if (buddyInfo.userBuddyId.isEmpty()) {
                        data.color = "#5F74FF"
                        data.userId = buddyInfo.userId
                        data.isUserPaid = if (AppUtils.hasFullAccess()) "1" else "0"
                    } else {
                        // Only buddy entries contribute ids to products, in list order.
                        products.add(buddyInfo.userBuddyId)
                        // The palette slot is the position minus one, taken modulo the palette
                        // size. With a palette of 4, the entry at position 5 gets colour 0.
                        data.color = insightAnalytics.chartColors[(index - 1) % insightAnalytics.chartColors.size]
                        data.userId = buddyInfo.userBuddyId
                        data.isUserPaid = buddyInfo.isPaidUser
                    }

                    data.profilePic = buddyInfo.buddyProfilePic
                    data.name = buddyInfo.name

                    val currentData = data.chartWDSData
                    val dateFormat = SimpleDateFormat("yyyy-MM-dd")

                    // startDate becomes the Monday of the current week with its time fields
                    // cleared, so it can be stepped back by whole weeks and compared with endDate.
                    val startDate = Calendar.getInstance().apply {
                        clear(Calendar.MILLISECOND)
                        clear(Calendar.SECOND)
                        clear(Calendar.MINUTE)
                        clear(Calendar.HOUR)
                        clear(Calendar.HOUR_OF_DAY)
                        firstDayOfWeek = Calendar.MONDAY
                        set(Calendar.DAY_OF_WEEK, Calendar.MONDAY)
                    }

                    val endDate = Calendar.getInstance().apply {
                        clear(Calendar.MILLISECOND)
                        clear(Calendar.SECOND)
                        clear(Calendar.MINUTE)
                        clear(Calendar.HOUR)
                        clear(Calendar.HOUR_OF_DAY)
                    }

                    val defaultSelectedRegion = DataResolution.THREE_MONTH
                    // endDate moves back by the three-month resolution's days in its calendar
                    // field, then to that week's Monday. That Monday is the oldest week included.
                    endDate.add(defaultSelectedRegion.calendarKey, -defaultSelectedRegion.days)
                    endDate.firstDayOfWeek = Calendar.MONDAY
                    endDate.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY)

                    val dateRangeList = ArrayList<FamilyInsightWDSModel>()

                    // Walk back week by week from the current week to the start of the range
                    while (!startDate.before(endDate) || startDate.time == endDate.time) {
                        // Each pass records a Monday and the Sunday six days later, then returns
                        // to the Monday and steps one week back. The loop stops once startDate is
                        // before endDate. Example: if endDate's Monday lies 12 weeks before the
                        // current Monday, 13 weeks are recorded, newest first.
                        val weekStartDate = dateFormat.format(startDate.time)

                        startDate.add(Calendar.DAY_OF_MONTH, 6)
                        val weekEndDate = dateFormat.format(startDate.time)

                        dateRangeList.add(FamilyInsightWDSModel().apply {
                            this.weekStartDate = weekStartDate
                            this.weekEndDate = weekEndDate
                        })

                        startDate.add(Calendar.DAY_OF_MONTH, -6)
                        startDate.add(Calendar.WEEK_OF_YEAR, -1)
                    }

                    // Reversed so that the chart data runs from the oldest week to the current
                    // one.
                    currentData.addAll(dateRangeList.reversed())
                    observableList.add(data)
                }

                // No background work starts when no entries were built.
                if (observableList.isNotEmpty()) {
                    // Ref.ObjectRef is a mutable holder, so the task and the observer share one
                    // slot for the persons list, and either can replace its element.
                    val personsList = Ref.ObjectRef<ArrayList<GetBuddyData>>()
                    personsList.element = ArrayList()
                    val breakDownData = ArrayList<Any>()
                    val callbackRef =
                        ReportUploadTask(observableList, personsList, products, breakDownData, insightAnalytics)
                    // The task runs on SemaphoreConstants.TAKEN_SCHEDULER. FamilyLoadObserver
                    // receives completion on the main thread with the same observableList and
                    // holder, plus this fragment.
                    CompletableFromTask(callbackRef, 0).subscribeOn(SemaphoreConstants.TAKEN_SCHEDULER)
                        .observeOn(RxSchedulers.mainThread())
                        .subscribe(FamilyLoadObserver(personsList, observableList, this))
                }
            }
        }
    }


    fun getSelectedWdsTypeId(): Int {
        // A tag that is missing or is not an Int falls back to the drive score id.
        return (binding.lnrWDSType.tag as? Int) ?: WDSType.DRIVE_SCORE.id
    }

    /**
     * Opens the trip list for one streak. No sheet is shown when the child manager is destroyed or
     * a sheet with the same tag is already present, so repeated taps do not stack sheets.
     */
    fun showStreakDialog(
        streakModel: StreakModel,
        insight: GetBuddyData?
    ) {
        val streakTripListFragment = StreakTripListBottomSheet(null, streak = streakModel, buddy = insight)
        if (!childFragmentManager.isDestroyed && childFragmentManager.findFragmentByTag(StreakTripListBottomSheet::class.java.name) == null) {
            streakTripListFragment.show(
                childFragmentManager,
                StreakTripListBottomSheet::class.java.name
            )
        }

    }

    /**
     * Draws nothing when the list is empty and leaves any earlier chart as it was. Otherwise the
     * chart gets its container layouts before loadFamilyData runs, and it reports marker taps to
     * this fragment.
     */
    fun setupFamilyChart(wdsTypeId: Int, fullListInsights: ArrayList<FamilyInsightDataModel>) {
        fullListInsights.let { insightResponse ->
            if (insightResponse.isNotEmpty()) {
                val chart = binding.familyWDSLineChart
                chart.setOnMarkerClickListener(this)
                chart.chartMainLayout = binding.frameFamilyChart
                chart.chartFamilyAreaLayout = binding.lnrFamilyArea
                chart.loadFamilyData(insightResponse, wdsTypeId, CompositeCallback(this))
            }
        }
    }

    /**
     * Expands the selected card and collapses the rest. The selected card wraps its content with
     * weight 0, while the others take width 0 and weight 1 and share the leftover space equally.
     * It also gets elevation 8, a 24 dp radius, a white background and 12 dp side padding on its
     * inner LinearLayout; the others get 0, 0, transparent and 0.
     */
    fun updateWdsTypeSelection(
        selectedCard: MaterialCardView,
        allCards: List<MaterialCardView>,
        allTextViews: List<TextView>,
        selectedTextView: TextView?
    ) {
        // All labels are hidden first so that only the selected one is visible afterwards.
        allTextViews.forEach { it.visibility = View.GONE }
        allCards.forEach { card ->
            val isSelected = card == selectedCard
            val width = if (isSelected) ViewGroup.LayoutParams.WRAP_CONTENT else 0
            card.layoutParams = LinearLayout.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                weight = if (isSelected) 0f else 1f
            }
            card.cardElevation = if (isSelected) 8f else 0f
            card.radius = if (isSelected) AppUtils.dpToPx(24f, requireActivity()) else AppUtils.dpToPx(
                0f,
                requireActivity()
            )
            card.setCardBackgroundColor(
                ColorUtils.getColor(
                    card.context,
                    if (isSelected) R.color.white else android.R.color.transparent
                )
            )

            // Only the left and right padding change; top and bottom keep their current values. A
            // first child that is not a LinearLayout is left alone.
            val padding = if (isSelected) 12f else 0f
            (card.getChildAt(0) as? LinearLayout)?.let { layout ->
                val paddingPx = AppUtils.dpToPx(padding, requireActivity()).toInt()
                layout.setPadding(
                    paddingPx,
                    layout.paddingTop,
                    paddingPx,
                    layout.paddingBottom
                )
            }
        }

        selectedTextView?.visibility = View.VISIBLE
        // updateTitle reads the lnrWDSType tag rather than selectedCard, so the tag has to be set
        // before this call for the title to match.
        updateTitle()
    }

    private fun updateTitle() {
        // Ids other than speeding and phone usage get the drive score title.
        binding.txtWDSTitle.text = when (getSelectedWdsTypeId()) {
            WDSType.SPEEDING.id -> "Speeding Pattern Insights"
            WDSType.PHONE_USAGE.id -> "Phone Distraction Monitor"
            else -> "Weekly Family Drive Score Trends"
        }
    }

    /**
     * A tap on a member's week in the family chart opens that week's trip list; the member's own
     * entry is shown without buddy data. Weeks passed without data (free members) open nothing.
     */
    override fun onInsightItemSelect(
        wdsData: FamilyInsightWDSModel?,
        insightType: Int,
        userId: String,
        wdsType: Int,
        isUserPaid: String,
        weekList: ArrayList<*>?
    ) {
        if (wdsData == null) return
        val weeklyModel = com.bellezo.app.framework.insights.TripWeeklyReportsInsightModel()
        weeklyModel.startDate = wdsData.weekStartDate
        weeklyModel.endDate = wdsData.weekEndDate
        weeklyModel.userId = userId
        // Buddies are matched on userBuddyId. The account's own id gives null buddy data even when
        // a match exists, so the sheet shows that week as the user's own.
        val buddy: GetBuddyData? = buddyList?.firstOrNull { it.userBuddyId == userId }
        val buddyData = if (userId != App.userId) buddy else null
        val bottomSheet = StreakTripListBottomSheet(weeklyModel, true, null, buddyData, true)
        // Same guard as in showStreakDialog: only one sheet at a time, and none on a destroyed
        // manager.
        if (!childFragmentManager.isDestroyed && childFragmentManager
                .findFragmentByTag(StreakTripListBottomSheet::class.java.name) == null
        ) {
            bottomSheet.show(childFragmentManager, StreakTripListBottomSheet::class.java.name)
        }
    }

    /** Redraws what depends on the user type before the insights are loaded again. */
    fun refreshViews() {
        // The title comes from the current lnrWDSType tag, so it reflects whichever type is
        // selected when this is called.
        updateTitle()
    }
}
