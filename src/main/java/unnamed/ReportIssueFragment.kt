/*
 * Shows the issue types a user can report about a trip, and wires the buttons that go on, open the
 * help center or go back. onCreateView reads the buddy flag, buddy name, trip and
 * past-notification data from the arguments and inflates the binding. onViewCreated then builds
 * the rows from those values, so it relies on onCreateView having run first. For a buddy's trip
 * the list holds "Other Trip Issues", with the speed-limit issue placed first when the
 * notification marks a paid trip. Otherwise each IssueType is offered unless driver mode, the
 * paid-user flag or the country rules it out.
 */
package unnamed

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bellezo.app.activities.application.App
import com.bellezo.app.framework.ReportIssueModel
import com.bellezo.app.framework.ReportIssueModel.IssueType.CAR_CRASH_NOT_DETECTED
import com.bellezo.app.framework.ReportIssueModel.IssueType.FALSE_CAR_CRASH_DETECTED
import com.bellezo.app.framework.ReportIssueModel.IssueType.INCORRECT_PHONE_USAGE
import com.bellezo.app.framework.ReportIssueModel.IssueType.INCORRECT_SPEED_LIMIT
import com.bellezo.app.framework.ReportIssueModel.IssueType.I_WAS_DRIVER_NOT_RIDER
import com.bellezo.app.framework.ReportIssueModel.IssueType.I_WAS_RIDER_NOT_DRIVER
import com.bellezo.app.framework.ReportIssueModel.IssueType.OTHER
import com.bellezo.app.framework.pastnotification.PastTripNotificationClass
import com.bellezo.app.adapters.AdapterReportPhoneUsageIssue
import com.bellezo.app.adapters.AdapterReportSpeedLimitIssue
import com.bellezo.app.fragments.reportissue.ActReportIssue
import com.bellezo.app.framework.drivescore.DriveScoreResponse
import com.bellezo.app.framework.getbuddy.GetBuddyData
import com.bellezo.app.framework.notificationhistory.NotificationTripData
import com.bellezo.app.triproomdao.mytripmodel.MyTripOtozenResponse

class ReportIssueFragment : BaseFragment(), DriveScoreReportHandler {

    /**
     * Kept across view recreation: onCreateView inflates only while this is null, so a second view
     * reuses the same binding.
     */
    var binding: ReportIssueBinding? = null
    var adapter: MultiTypeAdapter? = null

    /**
     * These four fields are filled from the fragment arguments in onCreateView and read in
     * onViewCreated.
     */
    var tripOtozen: MyTripOtozenResponse? = null
    var fromBuddy = false
    var pastTripNotification: PastTripNotificationClass? = null
    var buddyName = ""

    // The older report dialog (ReportIssueClickListener): its views, the rows offered and the
    // trip or buddy notification they come from.
    var isSpeedLimitIssue = false
    var viewHolder: ReportIssueDialogHolder? = null
    var speedLimitAdapter: AdapterReportSpeedLimitIssue? = null
    var phoneUsageAdapter: AdapterReportPhoneUsageIssue? = null
    var driveScoreResponse: DriveScoreResponse? = null
    var notificationTripData: NotificationTripData? = null
    var reportIssueModel: ReportIssueModel? = null
    var buddyTripInfo: GetBuddyData? = null

    /**
     * With no activity the call does nothing; an activity of any other type makes the cast throw.
     */
    fun dismissDialog() {
        (activity as ActReportIssue?)?.dispatch()
    }

    /** Shows the progress while the report is built and sent. */
    fun prepareReport() {
        showLoader()
    }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // A missing argument gives false here and an empty name on the next line.
        fromBuddy = arguments?.getBoolean("isFromBuddy", false) == true
        buddyName = arguments?.getString("buddyName") ?: ""
        // API 33 and up use the typed getSerializable overload; older versions cast the untyped
        // result, and a missing key gives null.
        tripOtozen = if (Build.VERSION.SDK_INT >= 33) {
            arguments?.getSerializable("tripOtozen", MyTripOtozenResponse::class.java)
        } else {
            arguments?.getSerializable("tripOtozen") as MyTripOtozenResponse?
        }
        pastTripNotification = if (Build.VERSION.SDK_INT >= 33) {
            arguments?.getSerializable("pastData", PastTripNotificationClass::class.java)
        } else {
            arguments?.getSerializable("pastData") as PastTripNotificationClass?
        }
        if (binding == null) {
            binding = ReportIssueBinding.inflate(inflater, container, false)
        }
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val list = arrayListOf<ReportIssueModel>()

        if (fromBuddy) {
            // True only when isPaidTrip is exactly "1"; a null notification or any other value
            // gives false.
            val challengeReward = if (pastTripNotification?.isPaidTrip == "1") {
                true
            } else false

            val otherIssue = ReportIssueModel()
            otherIssue.title = "Other Trip Issues"
            otherIssue.issueType = OTHER
            otherIssue.isSelected = false

            val incorrectSpeed = ReportIssueModel()
            incorrectSpeed.title = INCORRECT_SPEED_LIMIT.title
            incorrectSpeed.issueType = INCORRECT_SPEED_LIMIT
            incorrectSpeed.isSelected = true

            // Paid trip: [speed limit, other], with speed limit tagged. Unpaid trip: [other]
            // alone. Either way the tag matches the first row.
            if (challengeReward) {
                binding?.txtNext?.tag = incorrectSpeed
                list.add(incorrectSpeed)
                list.add(otherIssue)
            } else {
                binding?.txtNext?.tag = otherIssue
                list.add(otherIssue)

            }


        } else {
            // isDriver is false whenever App.instance is null.
            val isCountryUS = App.isUsCountry()
            val isDriver = App.instance != null
                    && App.isDriverMode(tripOtozen?.userType)
            // The flag is true when the trip's tripAsPaidUser field equals 0, and then five types
            // are dropped below.
            val tripAsPaidUser = tripOtozen?.tripAsPaidUser == 0
            // Example: a US driver with tripAsPaidUser nonzero sees every type except
            // I_WAS_DRIVER_NOT_RIDER. The same user outside the US also loses both car-crash
            // types.
            ReportIssueModel.IssueType.entries.forEach {
                val reportIssueModel = ReportIssueModel()
                reportIssueModel.title = it.title
                reportIssueModel.issueType = it
                // Skip issue types that do not apply to this user, trip or country
                if (!((isDriver && it == I_WAS_DRIVER_NOT_RIDER)
                            || (!isDriver && it == I_WAS_RIDER_NOT_DRIVER)
                            || (tripAsPaidUser && (it == INCORRECT_SPEED_LIMIT
                            || it == I_WAS_DRIVER_NOT_RIDER
                            || it == INCORRECT_PHONE_USAGE
                            || it == CAR_CRASH_NOT_DETECTED
                            || it == FALSE_CAR_CRASH_DETECTED))
                            || (!isCountryUS && (it == CAR_CRASH_NOT_DETECTED
                            || it == FALSE_CAR_CRASH_DETECTED)))
                    )
                    list.add(reportIssueModel)
            }
        }

        // The first issue starts selected; txtNext carries the selected issue
        list.firstOrNull()?.isSelected = true
        // If the filter leaves the list empty, nothing is selected and no tag is set here.
        list.firstOrNull()?.let {
            if (it.isSelected)
                binding?.txtNext?.tag = list.first()
        }
        // The select listener gets the same list instance the adapter shows, so both work on the
        // same models.
        adapter = MultiTypeAdapter(list, IssueListSelectListener(list, this))
        binding?.recyclerView?.adapter = adapter
        binding?.apply {
            // One listener class serves all three views, told apart by the int: 0 for help center,
            // 1 for next, 2 for back.
            txtOpenHelpCenter.setOnClickListener(HelpAndReportClickListener(this@ReportIssueFragment, 0))
            txtNext.setOnClickListener(HelpAndReportClickListener(this@ReportIssueFragment, 1))
            imgBack.setOnClickListener(HelpAndReportClickListener(this@ReportIssueFragment, 2))
        }
    }

}
