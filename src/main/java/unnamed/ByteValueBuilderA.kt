/*
 * Routes the results of many callback interfaces into one screen object, so the screen need not
 * implement those interfaces itself. Each instance holds a `kind` number and an untyped `target`.
 * The error, success and disposable callbacks pick a branch by `kind` and cast `target` to the
 * matching screen; every other callback ignores `kind` and casts `target` straight to the one type
 * it serves. Results are written into the target's fields and views, and the target's refresh
 * method is then called. `target` must be set before any callback fires and must have the type its
 * path casts to, or the cast throws ClassCastException.
 */
package unnamed

import org.json.JSONObject
import android.content.Context
import android.content.DialogInterface
import android.content.res.AssetFileDescriptor
import android.graphics.Rect
import android.os.Handler
import android.os.Looper
import android.os.Parcelable
import android.util.Log
import android.util.SparseArray
import android.view.MenuItem
import android.view.View
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.viewpager2.widget.ViewPager2

import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.prefs.MaterialDialogPreference
import com.clevertap.android.sdk.CleverTapInstanceConfig
import com.bellezo.app.R
import com.bellezo.app.activities.application.App
import com.bellezo.app.eventbus.messages.OpenDriveScreenFromLog
import com.bellezo.app.fragments.insights.ReportTripListBottomSheet
import com.bellezo.app.fragments.reportissue.ActReportIssue
import unnamed.ReportIssueFragment
import com.bellezo.app.framework.getbuddy.GetBuddyData
import com.bellezo.app.framework.getbuddy.GetBuddyResponse
import com.bellezo.app.framework.getbuddy.GetSingleBuddyResponse
import com.bellezo.app.framework.schedulereminder.MeetingModel
import com.bellezo.app.helper.formatDateRange
import com.bellezo.app.helper.formatMinutesDuration
import com.bellezo.app.helper.getDistanceUnitForFloat
import com.bellezo.app.helper.logMessage
import com.bellezo.app.helper.Constant
import com.bellezo.app.helper.executeAsyncTaskHelper.ExecuteAsyncTask
import com.bellezo.app.triproomdao.contactmodel.GetBuddyContactListResponse

import io.fenteno.models.PLYProduct

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.util.Collections
import java.util.concurrent.CopyOnWriteArrayList

import org.json.JSONException
import io.reactivex.disposables.Disposable

class ByteValueBuilderA(@JvmField val kind: Int) : PhoneUsageAlertListener, MeetingsCallback, PersonaCallback, ProductListCallback, SingleCallback, ActionCompleteCallback, DialogButtonHandler,
        SegmentTimeline, TaskListener {

    /**
     * Screen object that receives the results. It starts as null when only `kind` is given, so it
     * must be assigned through this public field before a callback runs.
     */
    @JvmField
    var target: Any? = null

    /**
     * Runs the primary constructor first, so `kind` is fixed before `target` is stored.
     */
    constructor(target: Any?, kind: Int) : this(kind) {
        this.target = target
    }

    /**
     * Kind 3 and the default branch hide their screen's loader so a failed request does not leave
     * it spinning. Kind 20 only logs, and only when the throwable has a message.
     */
    override fun onError(e: Throwable) {
        when (kind) {
            3 -> {
                (target as LocationPermissionFragment).hideLoader()
            }
            20 -> {
                val message = e.localizedMessage
                if (message != null) {
                    logMessage(1, message, null)
                }
            }
            else -> {
                // Any kind other than 3 and 20 is treated as the contact picker, including kinds
                // this class does not otherwise name.
                val contactPicker = target as ContactPickerBinding
                contactPicker.hideLoader()
            }
        }
    }

    override fun onSuccess(response: Any?) {
        when (kind) {
            3 -> {
                // Kind 3 receives a single-buddy response. Any other kind expects the buddy list
                // response, so a mismatched response type throws ClassCastException.
                val single = response as GetSingleBuddyResponse
                val clousreFragment = target as LocationPermissionFragment
                // The loader is hidden before the success flag is checked, so it also goes away
                // when the server reports failure.
                clousreFragment.hideLoader()
                if (single.success) {
                    val data = single.getData()
                    val buddyTripAlertRC = data.tripAlertByBuddy
                    // Copies six settings from the response into the fragment's existing buddyData
                    // one by one, leaving its other fields untouched. updateViews then redraws
                    // from that object.
                    clousreFragment.buddyData.tripAlertByBuddy = buddyTripAlertRC

                    val data1 = single.getData()
                    val buddyLocationPermissionByMeRC = data1.buddyLocationPermissionByMeClass
                    clousreFragment.buddyData.buddyLocationPermissionByMeClass = buddyLocationPermissionByMeRC

                    val data2 = single.getData()
                    val mySpeedAndSpeedLimitRC = data2.mySpeedAndSpeedLimit
                    clousreFragment.buddyData.mySpeedAndSpeedLimit = mySpeedAndSpeedLimitRC

                    val data3 = single.getData()
                    val isAlwaysVisibleRC = data3.isAlwaysVisible
                    clousreFragment.buddyData.myAlwaysVisible = isAlwaysVisibleRC

                    val data4 = single.getData()
                    val userRPC = data4.userRatherThanNonePermission
                    clousreFragment.buddyData.userRatherThanNonePermission = userRPC

                    val data5 = single.getData()
                    val isInMileUnit = data5.buddyIsInMileUnit
                    clousreFragment.buddyData.buddyIsInMileUnit = isInMileUnit

                    clousreFragment.updateViews()
                }
            }
            else -> {
                val response1 = response as GetBuddyResponse
                val contactPicker = target as ContactPickerBinding
                contactPicker.hideLoader()
                if (response1.success) {
                    val mainActivity = contactPicker.buddyList

                    // Replaces the old buddy list with the server's list in place, so the adapter
                    // keeps the same list instance.
                    mainActivity.clear()
                    mainActivity.addAll(response1.getData())
                    val subscriptionActivity = ArrayList<GetBuddyData>()

                    // Merge the phone contacts into the buddy list
                    for (i in contactPicker.contactList.indices) {
                        val item = contactPicker.contactList.get(i)

                        // A probe object with only the number and the index flag set. The indexOf
                        // lookup below finds a match only through GetBuddyData's own equals.
                        val tempAddBuddyObj = GetBuddyData()
                        tempAddBuddyObj.contact = item.contactNumber
                        tempAddBuddyObj.isCheckOtoZenUserIndex = true

                        val index = mainActivity.indexOf(tempAddBuddyObj)
                        // A phone contact with no server entry is added as a new row that carries
                        // the contact's name, number and duplicate flag.
                        if (index == -1) {
                            tempAddBuddyObj.name = item.contactName
                            tempAddBuddyObj.contact = item.contactNumber
                            tempAddBuddyObj.isDuplicate = contactPicker.contactList.get(i).isDuplicate
                            mainActivity.add(tempAddBuddyObj)
                        } else {
                            val existingItem = contactPicker.buddyList.get(index)

                            // Unregistered rows already use their server name. Only a registered
                            // user who is not yet a buddy takes the phone contact's name.
                            if (existingItem.isBuddy.equals("0") && existingItem.isUserRegister.equals("1")) {
                                existingItem.name = contactPicker.contactList.get(i).contactName
                            }
                            existingItem.isDuplicate = contactPicker.contactList.get(i).isDuplicate

                            // Buddies with visibleStatus "2" are collected here for removal. For
                            // example, contact A matching such a buddy ends up hidden, while
                            // contact B with no match was appended above and stays.
                            if (existingItem.isBuddy.equals("1") && existingItem.visibleStatus.equals("2", ignoreCase = true)) {
                                subscriptionActivity.add(existingItem)
                            }
                        }
                    }

                    // Also collects visibleStatus "2" buddies whose number is not among the phone
                    // contacts. Together with the first loop, this covers matched and unmatched
                    // buddies alike.
                    for (i in contactPicker.buddyList.indices) {
                        if (contactPicker.buddyList.get(i).isBuddy.equals("1", ignoreCase = true) && contactPicker.buddyList.get(i).visibleStatus.equals("2", ignoreCase = true)) {
                            val getBuddyContactListResponse = GetBuddyContactListResponse()
                            getBuddyContactListResponse.contactNumber = contactPicker.buddyList.get(i).contact
                            if (contactPicker.contactList.indexOf(getBuddyContactListResponse) == -1) {
                                subscriptionActivity.add(contactPicker.buddyList.get(i))
                            }
                        }
                    }

                    // Drop the collected entries from the list that is shown
                    for (i in subscriptionActivity.indices) {
                        // Each collected entry is searched for again by number, not by reference,
                        // and only the first match is removed. An entry whose number no longer
                        // matches anything is skipped.
                        val tempAddBuddyObj = GetBuddyData()
                        tempAddBuddyObj.contact = subscriptionActivity.get(i).contact
                        tempAddBuddyObj.isCheckOtoZenUserIndex = true
                        val index = contactPicker.buddyList.indexOf(tempAddBuddyObj)
                        if (index != -1)
                            contactPicker.buddyList.remove(contactPicker.buddyList.get(index))
                    }

                    // Sorting happens after the merge and removals, so the adapter refresh and
                    // onListUpdated see the final order.
                    Collections.sort(contactPicker.buddyList, SortComparator2(3))
                    contactPicker.adapter.notifyDataSetChanged()
                    contactPicker.listContainer.setVisibility(View.VISIBLE)
                    contactPicker.onListUpdated()
                }
            }
        }
    }

    // SingleCallback and TaskListener both hand the subscription to onResult.
    override fun onSubscribe(d: io.reactivex.disposables.Disposable) = onResult(d)

    /**
     * Stores the subscription with the screen that owns it. Kind 20 has no owning screen, so its
     * subscription is not stored.
     */
    override fun onResult(bc: Disposable) {
        when (kind) {
            3 -> {
                (target as LocationPermissionFragment).disposables.add(bc)
            }
            20 -> {
            }
            else -> {
                val contactPicker = target as ContactPickerBinding
                contactPicker.disposables.add(bc)
            }
        }
    }

    override fun onSuccess(products: List<PLYProduct>?) {
        App.gson.toJson(products)
        // A null or empty product list leaves the plan view untouched.
        if (products != null && !products.isEmpty()) {
            val planView = target as ProfileFragment
            products.iterator().forEach { product ->
                product.plans.forEach { plan ->
                    if (plan.store_product_id != null && (AppUtils.isPremium2Plan(plan.store_product_id) || AppUtils.isPremium2YearPlan(plan.store_product_id)) && plan.storeProduct != null && plan.storeProduct?.price() != null) {
                        try {
                            JSONObject(App.gson.toJson(plan.storeProduct)).getString("name")
                        } catch (e: JSONException) {
                            e.printStackTrace()
                        }
                    }
                    if (plan.store_product_id != null && (AppUtils.isPremium4Plan(plan.store_product_id) || AppUtils.isPremium4YearPlan(plan.store_product_id)) && plan.storeProduct != null && plan.storeProduct?.price() != null) {
                        try {
                            JSONObject(App.gson.toJson(plan.storeProduct)).getString("name")
                        } catch (e: JSONException) {
                            e.printStackTrace()
                        }
                    }
                    if (plan.store_product_id != null && (AppUtils.isPremium8Plan(plan.store_product_id) || AppUtils.isPremium8YearPlan(plan.store_product_id)) && plan.storeProduct != null && plan.storeProduct?.price() != null) {
                        try {
                            JSONObject(App.gson.toJson(plan.storeProduct)).getString("name")
                        } catch (e: JSONException) {
                            e.printStackTrace()
                        }
                    }
                }
            }
            var defaultPlanNo =
                Constant.PlanType.PREMIUM_2.addOnCount + 1
            // Members of type ADDON get their plan tier from the saved PLAN_CODE preference, which
            // defaults to the free plan name. Other members use App.getOriginalPlan with the Code
            // predicates instead. If no monthly or yearly check matches, the tier falls back to
            // PREMIUM_2. The plan number is addOnCount + 1, so an addOnCount of 3 would display 4.
            if (App.getMembershipType() === Constant.MemberShipType.ADDON) {
                val planCode = PrefsHelper.getString(
                    "PLAN_CODE",
                    Constant.PlanType.FREE.planName
                )
                defaultPlanNo =
                    if (AppUtils.isPremium4Plan(planCode) || AppUtils.isPremium4YearPlan(planCode)) {
                        Constant.PlanType.PREMIUM_4.addOnCount + 1
                    } else if (AppUtils.isPremium8Plan(planCode) || AppUtils.isPremium8YearPlan(planCode)) {
                        Constant.PlanType.PREMIUM_8.addOnCount + 1
                    } else {
                        Constant.PlanType.PREMIUM_2.addOnCount + 1
                    }
            } else {
                defaultPlanNo =
                    if (AppUtils.isPremium4Code(App.getOriginalPlan()) || AppUtils.isPremium4YearCode(App.getOriginalPlan())) {
                        Constant.PlanType.PREMIUM_4.addOnCount + 1
                    } else if (AppUtils.isPremium8Code(App.getOriginalPlan()) || AppUtils.isPremium8YearCode(App.getOriginalPlan())) {
                        Constant.PlanType.PREMIUM_8.addOnCount + 1
                    } else {
                        Constant.PlanType.PREMIUM_2.addOnCount + 1
                    }
            }
            // isCancel is true when the app-level renew flag is "1" or "2". The canceled label
            // appears only when isCancel is false and the stored IS_RENEW_DISABLE preference
            // equals "1".
            val isRenew = App.getIS_RENEW_DISABLE()
            val isCancel =
                isRenew == "1" || isRenew == "2"
            if (isCancel.not() && PrefsHelper.getString(
                    "IS_RENEW_DISABLE",
                    "0"
                ).equals("1")
            ) {
                planView.currentPlanText.setTextColor(App.instance.getColor(R.color.color_progress_5))
                planView.currentPlanText.setText("Canceled: Full Access Ends")
                planView.refreshPlanStatus()
            } else {
                val membershipType = App.getMembershipType()
                // ADDON members get the short label, and all others get the label built by
                // concatIntBetween around the plan number.
                val planAsString = if (membershipType === Constant.MemberShipType.ADDON) {
                    MiscUtils.concatStringAndInt("Subscription for ", defaultPlanNo)
                } else {
                    StringUtils.concatIntBetween(defaultPlanNo, "Subscription for ", ": adjust protection")
                }
                planView.currentPlanText.setText(planAsString)

                // ADDON members who are not cancelled keep the label without calling
                // refreshPlanStatus. Every other case refreshes.
                if ((membershipType === Constant.MemberShipType.ADDON) && !isCancel) {
                    return
                }

                planView.refreshPlanStatus()
            }
        }
    }

    override fun onPersonaChosen(position: Int) {
        (target as PersonaSelectionFragment).onPersonaSaved()
    }

    override fun onMeetingSelected(meetingModel: MeetingModel?) {
        if (meetingModel != null) {
            (target as CalendarReminderFragment).replaceMeeting(meetingModel)
        }
    }

    /**
     * Exposes the target as a timeline with a single segment. getEntriesAt returns the whole
     * target list for any index, timeForIndex is always 0, and indexForTime is always -1.
     */
    override fun getCount(): Int {
        return 1
    }

    override fun getEntriesAt(i: Long): List<*> {
        return target as List<*>
    }

    override fun timeForIndex(i: Int): Long {
        return 0L
    }

    override fun openDriveScreenFromLog() {
        val openDriveScreenFromLog = OpenDriveScreenFromLog(true)
        val driving = target as DrivingLogFragment
        driving.onOpenDriveScreen(openDriveScreenFromLog)
    }

    override fun openReportIssue() {
        val reportIssueFragment = target as ReportIssueFragment
        // The selected report model is read from the Next button's tag. If the binding is null or
        // no tag is set, the activity is not finished.
        val reportIssueModel = reportIssueFragment.binding?.txtNext?.tag as com.bellezo.app.framework.ReportIssueModel?
        if (reportIssueModel != null) {
            (reportIssueFragment.activity as ActReportIssue).finishWithResult(reportIssueModel)
        }
    }

    override fun indexForTime(i: Long): Int {
        return -1
    }

    /**
     * Shows a generic error toast through showToastOnMain and then hides the report screen's
     * loader.
     */
    override fun showError() {
        val app: Context = App.instance
        AppUtils.showToastOnMain(app, app.getString(R.string.sorry_something_went_wrong))
        (target as ReportIssueFragment).hideLoader()
    }

    override fun setItems(arrayList: ArrayList<*>) {
        val size = arrayList.size
        val calendarReminderFragment = target as CalendarReminderFragment
        // Replaces the fragment's async task with a new one that dispatches through
        // CallbackDispatcher with kind 2 for the same fragment.
        calendarReminderFragment.asyncTask = ExecuteAsyncTask(CallbackDispatcher(calendarReminderFragment, 2))
    }

    /**
     * Fills the trip sheet after the trip list has loaded. It updates the adapter, writes a date
     * range and a summary line, and then posts a follow-up task.
     */
    override fun onComplete() {
        val reportTripListBottomSheet = target as ReportTripListBottomSheet
        logMessage(2, "Trip list size: " + reportTripListBottomSheet.items.size, null)

        // Hands the same items list to the adapter and redraws it. When no adapter exists yet,
        // this step is skipped.
        if (reportTripListBottomSheet.adapter != null) {
            reportTripListBottomSheet.adapter?.apply {
                trips = reportTripListBottomSheet.items
                notifyDataSetChanged()
            }
        }

        if (reportTripListBottomSheet.items.isNotEmpty()) {
            val selectedDates: List<String>
            // A weekly report supplies both ends of the range, and a null date becomes "".
            // Otherwise the range is the first trip's start time, plus the last trip's start time
            // only when there are several trips and no daily report.
            if (reportTripListBottomSheet.weeklyReport != null) {
                selectedDates = listOf(reportTripListBottomSheet.weeklyReport?.startDate ?: "", reportTripListBottomSheet.weeklyReport?.endDate ?: "")
            } else {
                val dates = arrayListOf(reportTripListBottomSheet.items.first().tripStartTimeLocal)
                selectedDates = dates
                if (reportTripListBottomSheet.items.size > 1 && reportTripListBottomSheet.dailyReport == null) {
                    dates.add(reportTripListBottomSheet.items.last().tripStartTimeLocal)
                }
            }
            reportTripListBottomSheet.binding?.apply {
                // The dates are sorted before formatting, so the range is ordered by the date
                // strings however the items are ordered.
                namesText.text = formatDateRange(selectedDates.sorted(), false)

                if (reportTripListBottomSheet.showDriveInfo) {
                    hintText.text = "Total Weekly Trips: ${reportTripListBottomSheet.items.size}"
                } else {
                    // This return leaves onComplete itself because apply is inline. The follow-up
                    // task at the end is therefore not posted in this case.
                    if (reportTripListBottomSheet.dailyReport == null && reportTripListBottomSheet.weeklyReport == null) {
                        reportTripListBottomSheet.showEmptyState()
                        return
                    }
                    val subtitleData = if (reportTripListBottomSheet.showMinutes) {
                        // Each trip's seconds are divided by 60 before summing, so trips of 90 s
                        // and 90 s give 1 + 1 = 2 minutes, not 3.
                        val minutes = reportTripListBottomSheet.items.sumOf { (it.duration / 60).toLong() }
                        Pair("Travel Time", formatMinutesDuration(minutes.toInt()))
                    } else {
                        val distanceUnit = AppUtils.getDistanceUnit(Constant.DistanceStandardEnum.MI_KM)
                        var distances = 0.0f
                        for (trip in reportTripListBottomSheet.items) {
                            // Sums each trip's formatted distance in the chosen unit. The second
                            // value of the unit pair is cast to Boolean, so it must hold one.
                            distances += AppUtils.formatDistance(trip.distance, distanceUnit.second as Boolean).toFloat()
                        }
                        Pair("Travel Distance", StringUtils.concat(AppUtils.formatFloat(distances), " ", getDistanceUnitForFloat(distances)))
                    }
                    hintText.text = "${subtitleData.first} : ${subtitleData.second}"
                }
            }
        } else {
            reportTripListBottomSheet.showEmptyState()
        }
        // Posting to the main looper runs the dialog task after the current main-thread work,
        // whichever thread onComplete ran on. Both the empty-state path and the filled path reach
        // this post.
        Handler(Looper.getMainLooper()).post(ReportTripDialogTask(reportTripListBottomSheet, 1))
    }

    override fun onDialogButtonClick(materialDialog: com.afollestad.materialdialogs.MaterialDialog, dialogAction: DialogAction) {
        // Maps the action's ordinal to a DialogInterface button: 1 is neutral and 2 is negative,
        // while 0 and any other ordinal count as positive.
        val which = dialogAction.ordinal
        val materialDialogPreference = target as MaterialDialogPreference
        when (which) {
            1 -> materialDialogPreference.onClick(materialDialog, DialogInterface.BUTTON_NEUTRAL)
            2 -> materialDialogPreference.onClick(materialDialog, DialogInterface.BUTTON_NEGATIVE)
            else -> materialDialogPreference.onClick(materialDialog, DialogInterface.BUTTON_POSITIVE)
        }
    }

    companion object {
        @JvmStatic
        fun assertEmpty(list: List<*>) {
            val iterator = list.iterator()

            if (iterator.hasNext()) {
                throw StringUtils.unexpectedElement(iterator)
            }
        }
    }
}
