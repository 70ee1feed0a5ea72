/*
 * Shows one buddy's driving insights in a fragment. When buddyData is set before the view is
 * built, onCreateView sends a fetch request and subscribes ByteValueBuilderC to the response.
 * bindInsights, given a result, copies the weekly-score and trip lists into the fields. With trips
 * it shows the data views, attaches a streak child fragment and draws the weekly-score chart
 * through loadWdsChart, which keeps the chosen range on lnrMonthSelection's tag; without trips it
 * shows the no-data view. Each bind ends in showErrorState, which picks error texts or a bottom
 * carousel from the buddy's error type.
 */
package com.bellezo.app.fragments.insights

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.ViewCompat
import com.bellezo.app.R
import com.bellezo.app.eventbus.messages.RefreshBuddyName
import com.bellezo.app.eventbus.messages.RefreshBuddySafetyPermissionStatus
import com.bellezo.app.fragments.beforetrip.FragCarouselBottom
import com.bellezo.app.framework.FilterModel
import com.bellezo.app.framework.commonclass.CommonRequest
import com.bellezo.app.framework.getbuddy.GetBuddyData
import com.bellezo.app.framework.insights.InsightBaseModel
import com.bellezo.app.framework.insights.WDSInsightsModel
import com.bellezo.app.helper.insights.InsightHelper.DataResolution
import com.bellezo.app.helper.setBoldFont
import com.bellezo.app.helper.setMediumFont
import com.bellezo.app.helper.setSafeClickListener
import com.bellezo.app.triproomdao.notificationmodel.NotificationTripHistoryData
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.text.SimpleDateFormat
import java.util.Calendar
import org.greenrobot.eventbus.Subscribe
import velretor.com.blellibrary.clever.CleverTapConstant
import velretor.com.blellibrary.clever.CleverTapConstant.BuddyModule.BuddyErrorType
import unnamed.ApiClient
import unnamed.AppUtils
import unnamed.BaseFragment
import unnamed.InsightsRefreshRunnable
import unnamed.ByteValueBuilderC
import unnamed.CancelSosClickListener
import unnamed.InsightAnalytics
import unnamed.ActionCallable
import unnamed.InsightAnalyticsObserver
import unnamed.UiEventTask
import unnamed.WdsInsightsBinding

class FragInsightsBuddy : BaseFragment() {
    // Views
    lateinit var binding: WdsInsightsBinding

    // Data
    var buddyData: GetBuddyData? = null
    /**
     * Stays null in this class: nothing shown here assigns or reads it.
     */
    private var tripHistoryData: NotificationTripHistoryData? = null
    /**
     * Weekly-score entries from the latest bindInsights, oldest week first; loadWdsChart slices
     * its chart range out of this list.
     */
    private val wdsModels = ArrayList<WDSInsightsModel>()
    /**
     * Read here only for emptiness, which picks between the data views and the no-data view.
     */
    private val tripModels = ArrayList<Any?>()


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = WdsInsightsBinding.inflate(inflater, container, false)

        // Show message for no drives yet
        buddyData?.let {
            binding.txtDesc.text =
                "It looks like ${AppUtils.getFirstWord(it.name)} hasn\u2019t logged or shared any drives with you yet. Once they start driving with DriveNest and share those trips, you\u2019ll be able to see their streaks, weekly scores, and driving insights right here!"
        }
        setInfoIcons()

        // A fetch only starts when the host is ready and a buddy is known, so the loader is never
        // shown without a request behind it.
        if (isActivityReady() && buddyData != null) {
            // The client is built on demand if no instance exists yet, before getApiInterface is
            // used.
            if (ApiClient.instance == null) ApiClient.getInstance()
            showLoader()
            val cRequest = CommonRequest()
            cRequest.userId = getUserId()
            cRequest.userBuddyId = buddyData?.userBuddyId
            // No scheduler is set on this chain here, so the response arrives on whatever thread
            // the API interface's Observable uses.
            ApiClient.getApiInterface().fetchBuddy(cRequest).subscribe(ByteValueBuilderC(this))
        }
        return binding.root
    }

    private fun setInfoIcons() {
        binding.apply {
            imgWDSInfo.setSafeClickListener {
                WeeklyDriveScoreInfoClick(this@FragInsightsBuddy)(it)
            }
        }
    }

    // Loads the WDS chart for the given data resolution and logs the selection when the user picked it
    fun loadWdsChart(dataResolution: DataResolution, fromUser: Boolean) {
        // Written first so the tab click guards and bindInsights' fallback see the range even if
        // charting goes no further.
        binding.lnrMonthSelection.tag = dataResolution
        val weekList = wdsModels // weekly list

        // The pattern must match the weekStartDate strings in wdsModels exactly, or the index
        // lookups below find nothing.
        val f = SimpleDateFormat("yyyy-MM-dd")

        val c = Calendar.getInstance() // currentDate
        c.firstDayOfWeek = Calendar.MONDAY
        // With Monday as the week's first day, this moves to the Monday of the current week. On a
        // Sunday, for example, it goes back six days rather than forward one.
        c[Calendar.DAY_OF_WEEK] = Calendar.MONDAY
        val target = f.format(c.time)

        val c2 = Calendar.getInstance() // get previous date
        // The range start steps back dataResolution.days units of calendarKey and is then snapped
        // to that week's Monday.
        c2.add(dataResolution.calendarKey, -dataResolution.days)
        c2.firstDayOfWeek = Calendar.MONDAY
        c2[Calendar.DAY_OF_WEEK] = Calendar.MONDAY
        val target2 = f.format(c2.time)

        // One probe object serves both lookups: indexLastWds is taken before weekStartDate is
        // overwritten with the current Monday.
        val w = WDSInsightsModel()
        w.weekStartDate = target2
        var indexLastWds = weekList.indexOf(w)
        w.weekStartDate = target

        val indexCurrentWds = weekList.indexOf(w)

        // If the range start is not in the list, the chart starts at the oldest week. For example,
        // with 10 weeks, a start at index 6 and the current week at 9, the sublist is indices 6 to
        // 9, four weeks.
        if (indexLastWds == -1) indexLastWds = 0

        // When the current Monday is not in wdsModels indexCurrentWds is -1 and the end is held
        // at the start, so the sublist is empty.
        val wdsSublist = weekList.subList(indexLastWds, maxOf(indexLastWds, indexCurrentWds + 1))

        binding.wdsLineChart.populateChart(wdsSublist, dataResolution, WdsInsightsBinder(this, 0))

        // Log for cleverTap
        if (fromUser) {
            InsightAnalytics.trackWdsTapped(
                dataResolution,
                buddyData,
                CleverTapConstant.InsightModule.WDSTypeEnum.RESOLUTION
            )
        }
    }

    @Subscribe
    fun onEvent(msg: RefreshBuddySafetyPermissionStatus) {
        // Posted to the main looper so the handler runs on the UI thread, whatever thread the
        // event bus delivered on.
        Handler(Looper.getMainLooper()).post(UiEventTask(16, msg, this))
    }

    @Subscribe
    fun onRefreshBuddyName(msg: RefreshBuddyName) {
        // Buddy name has been updated
        msg.getBuddyData?.let {
            // Replace the stored buddy with the updated one
            if (buddyData != null) this.buddyData = it
        }
        Handler(Looper.getMainLooper()).post(InsightsRefreshRunnable(this, 1))
    }

    // Binds the buddy insight data and shows either the data views or the no-data view
    fun bindInsights(res: InsightBaseModel) {
        // Both lists are cleared and refilled, so repeated binds replace the data rather than
        // append to it.
        wdsModels.clear()
        wdsModels.addAll(res.wdsDateMainArrayBuddy)

        tripModels.clear()
        tripModels.addAll(res.tripMainArrayBuddy)

        hideLoader()

        // With no trips, the chart and tabs are never set up, so the lnrMonthSelection tag keeps
        // its earlier value or stays null.
        if (tripModels.isEmpty()) { // No drives
            binding.lnrData.visibility = View.GONE
            binding.fmNoData.visibility = View.VISIBLE
        } else { // Show trip insights
            binding.lnrData.visibility = View.VISIBLE
            binding.fmNoData.visibility = View.GONE

            val notificationStreak = FragStreakHelper()
            // The child transaction is skipped when the fragment is detached or its child manager
            // is destroyed. The follow-up task is only posted when the streak fragment was queued.
            if (isAdded && !childFragmentManager.isDestroyed) {
                childFragmentManager.beginTransaction()
                    .replace(R.id.tripStreaksContainer, notificationStreak, null)
                    .commitAllowingStateLoss()
                Handler(Looper.getMainLooper()).post(UiEventTask(17, this, res))
            }

            // This resets the tabs to one month and redraws the chart, which also sets the tag
            // read below.
            setWDSListener()
            // This week's panel (the weeks run oldest first), as the user's own page binds hers.
            wdsModels.lastOrNull()?.let { WdsInsightsBinder(this, 0).bindModel(it) }
        }

        // Tag is set by loadWdsChart; one month is the fallback
        val dataResolution = binding.lnrMonthSelection.tag as? DataResolution ?: DataResolution.ONE_MONTH

        // The selection is logged on every bind, including the no-data case.
        InsightAnalytics.trackUserSelection(
            dataResolution,
            DataResolution.SEVEN_DAYS,
            false,
            FilterModel.UserType.ALL_DRIVER.id,
            this.buddyData,
            CleverTapConstant.InsightModule.SelectionEnum.BUDDY,
        )

        showErrorState(binding)
    }

    // WDS Chart Processing - 1 month selected by default
    private fun setWDSListener() {
        binding.apply {
            txtWDS1M.isSelected = true
            txtWDS3M.isSelected = false
            selectWdsTab(txtWDS1M)
            loadWdsChart(DataResolution.ONE_MONTH, false)

            // The click listeners are set again on each bind, replacing the earlier ones.
            txtWDS1M.setSafeClickListener {
                // A tap on the tab already showing is ignored, because the tag holds the current
                // range.
                if (lnrMonthSelection.tag == DataResolution.ONE_MONTH) return@setSafeClickListener
                loadWdsChart(DataResolution.ONE_MONTH, true)
                selectWdsTab(txtWDS1M)
            }

            // 3 months Click
            txtWDS3M.setSafeClickListener {
                if (lnrMonthSelection.tag == DataResolution.THREE_MONTH) return@setSafeClickListener
                loadWdsChart(DataResolution.THREE_MONTH, true)
                selectWdsTab(txtWDS3M)
            }
        }
    }

    private fun showCarousel(isNeedToShow: Boolean) {
        // It returns before any transaction is opened when the fragment is hidden or has no
        // activity.
        if (!isVisible || activity == null) return
        val ft = childFragmentManager.beginTransaction()
        // The carousel is always added under its class name as tag, so this lookup finds one added
        // by an earlier, already executed transaction.
        val fragment = childFragmentManager.findFragmentByTag(FragCarouselBottom::class.java.name)
        if (isNeedToShow) {
            // This guards only the show path; removal goes ahead without it.
            if (!isAdded) return
            ft.replace(
                R.id.fragContainer,
                FragCarouselBottom.newInstance(FragCarouselBottom.CarouselType.BUDDY_WDS_SCREEN, buddyData),
                FragCarouselBottom::class.java.name
            )
            ft.commitAllowingStateLoss()
        } else if (fragment != null) {
            ft.remove(fragment)
            ft.commitAllowingStateLoss()
        }
    }

    fun showErrorState(binding: WdsInsightsBinding) {
        if (activity == null || !isAdded) return

        // Every field is reset before the switch, so branches that set nothing (not driving, no
        // insight data, or else) leave the panel hidden with empty texts.
        binding.lnrMainBottomSheetError.visibility = View.GONE
        binding.imgWarning.visibility = View.VISIBLE
        binding.txtErrorTitle.text = ""
        binding.txtErrorDescription.text = ""
        binding.txtErrorButton.text = ""
        binding.txtErrorButton.visibility = View.VISIBLE
        binding.txtErrorButton.setOnClickListener(CancelSosClickListener(this, 4))
        binding.imgWarning.setImageResource(R.drawable.ic_error_icon_144_144)
        val buddy = buddyData
        val buddyFirstName = AppUtils.getFirstWord(buddy?.name)

        showCarousel(false)

        // The second argument is passed as true; the chosen type drives every text and visibility
        // below.
        val accordingBuddyError = AppUtils.getAccordingBuddyError(buddy, true)

        when (accordingBuddyError) {
            BuddyErrorType.BUDDY_DATA_FAILURE -> {
                binding.txtErrorTitle.text = "App Uninstalled by $buddyFirstName?"
                binding.txtErrorDescription.text =
                    "Check if $buddyFirstName may have removed the DriveNest app."
                binding.txtErrorButton.text = "Message $buddyFirstName"
                binding.lnrMainBottomSheetError.visibility = View.VISIBLE
            }

            BuddyErrorType.DISMISS_DASHBOARD -> {
                binding.txtErrorTitle.text = "$buddyFirstName's DriveNest Setup Is Incomplete"
                binding.txtErrorDescription.text =
                    "Prompt $buddyFirstName to download and set up the DriveNest app."
                binding.txtErrorButton.text = "Resend App Download Link"
                binding.lnrMainBottomSheetError.visibility = View.VISIBLE
            }

            // Show carousel with appropriate message
            BuddyErrorType.BUDDY_NOT_DRIVING_FOR_PAST_60_DAYS,
            BuddyErrorType.BUDDY_NOT_DRIVING_PAST_60_DAYS,
            BuddyErrorType.BUDDY_NOT_DRIVING_AT_ALL -> {
                showCarousel(true)
                binding.lnrMainBottomSheetError.visibility = View.GONE
            }

            BuddyErrorType.DATA_UPLOAD_PERMISSION_OFF,
            BuddyErrorType.DATA_UPLOAD_PERMISSION_RESTRICTED,
            BuddyErrorType.DATA_UPLOAD_PERMISSION_OFF_BY_SERVER -> {
                binding.txtErrorTitle.text = "$buddyFirstName’s App Permissions Incomplete"
                binding.txtErrorDescription.text =
                    "Prompt $buddyFirstName to turn on permissions in the DriveNest app."
                binding.txtErrorButton.text = "Message $buddyFirstName With Details"
                binding.lnrMainBottomSheetError.visibility = View.VISIBLE
            }

            BuddyErrorType.INSIGHT_PERMISSION_OFF -> {
                binding.txtErrorTitle.text = "$buddyFirstName Limited Your Viewing Access"
                binding.txtErrorDescription.text =
                    "Ask $buddyFirstName to give you access in the 'Give Access' tab."
                binding.txtErrorButton.text = "Request Access from $buddyFirstName"
                binding.lnrMainBottomSheetError.visibility = View.VISIBLE
            }

            BuddyErrorType.TRACKING_PERMISSION_OFF_BY_BUDDY -> {
                binding.txtErrorTitle.text = "$buddyFirstName Limited Your Viewing Access"
                binding.txtErrorDescription.text =
                    "Request $buddyFirstName to disable 'Hide My Location' mode."
                binding.txtErrorButton.text = "Request Access from $buddyFirstName"
                binding.lnrMainBottomSheetError.visibility = View.VISIBLE
            }

            BuddyErrorType.TRACKING_PERMISSION_OFF_BY_SERVER -> {
                binding.txtErrorTitle.text = "$buddyFirstName Limited Your Viewing Access"
                binding.txtErrorDescription.text =
                    "Ask $buddyFirstName to give you access in the 'Give Access' tab."
                binding.txtErrorButton.text = "Request Access from $buddyFirstName"
                binding.lnrMainBottomSheetError.visibility = View.VISIBLE
            }

            BuddyErrorType.IS_NO_INSIGHT_DATA -> {
                binding.lnrMainBottomSheetError.visibility = View.GONE
            }

            else -> {}
        }
        // This second call runs after the switch; the replace a not-driving case has just queued
        // has not run yet, so the lookup by tag finds no new carousel and that carousel stays.
        showCarousel(false)
        // It is set after the switch for every case, including else, so the tag always matches the
        // error type the texts came from.
        binding.txtErrorButton.tag = accordingBuddyError
    }

    fun selectWdsTab(selectedTab: TextView) {
        // Both tabs are reset before the chosen one is raised, so exactly one tab ends selected,
        // bold and at elevation 2.
        val allTabs = listOf(binding.txtWDS1M, binding.txtWDS3M)
        allTabs.forEach {
            ViewCompat.setElevation(it, 0f)
            it.isSelected = false
            it.setMediumFont()
        }
        ViewCompat.setElevation(selectedTab, 2f)
        selectedTab.isSelected = true
        selectedTab.setBoldFont()
    }

    fun requestBuddyData() {
        // It does nothing when no buddy is set.
        buddyData?.let { buddy ->
            val analytics = InsightAnalytics.getInstance()
            // The action runs on the IO scheduler and its completion is observed on the main
            // thread, so the observer can touch views.
            Completable.fromAction(ActionCallable(0, analytics, buddy))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(InsightAnalyticsObserver(1, analytics, this))
        }
    }
}
