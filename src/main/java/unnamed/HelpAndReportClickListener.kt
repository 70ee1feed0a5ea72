/*
 * Handles taps on a report-issue screen, with the action fixed by the integer click type given at
 * construction. Type 0 opens a help page in a browser tab, and any type other than 0 or 1 finishes
 * the host activity. Type 1 reads the issue selected on the fragment's next button and routes it.
 * If the fragment is in buddy mode and the issue is OTHER, a dialog redirects the report to the
 * buddy's phone. Otherwise the host activity, which must be an ActReportIssue, supplies trip,
 * buddy and past data, and its showFragment call displays the follow-up screen chosen by issue
 * type.
 */
package unnamed

import android.view.View
import com.bellezo.app.activities.application.App
import com.bellezo.app.fragments.reportissue.ActReportIssue
import unnamed.ReportIssueFragment
import com.bellezo.app.framework.ReportIssueModel
import com.bellezo.app.framework.TripRelatedInfoClass
import com.bellezo.app.framework.drivescore.DriveScoreResponse

class HelpAndReportClickListener(val owner: ReportIssueFragment, val clickType: Int) : View.OnClickListener{
    override fun onClick(view: View?) {
        when(clickType){
            0 -> {
                // The tab opens only while the fragment has an activity. A detached fragment makes
                // the tap do nothing.
                owner.activity?.let {AppUtils.openInChromeTab(it, "https://support.example/hc/en/") }
            }
            1 -> {
                owner.apply {
                    // The safe cast yields null when the tag is missing or holds another type. In
                    // that case neither branch below does anything.
                    val model = binding?.txtNext?.tag as? ReportIssueModel
                    // fromBuddy and buddyName resolve on the owner fragment through apply.
                    if (fromBuddy && model != null && model.issueType == ReportIssueModel.IssueType.OTHER) {
                        AlertDialogBuilder(requireActivity()).apply {
                            isUsePopup = false
                            // With cancel disabled, the Ok button is the only way to close the
                            // dialog.
                            isCancelable = false
                            titleString = "Report From ${buddyName}\u2019s Phone"
                            setMsgString(
                                "To investigate issues like phone usage (false or otherwise), partial trip recording, crash detection alerts, or other detailed trip data, please have the $buddyName report them directly from their own device. That\u2019s where we can access the necessary logs to diagnose and fix the problem."
                            )
                            positiveBtnText = "Ok"
                            positiveBtnListener = DismissCallback(20)
                            show()
                        }
                    } else {
                        // The activity cast throws if the fragment is not hosted by
                        // ActReportIssue. tripDetails may be null and is tested per issue type
                        // below.
                        model?.let { selectedModel ->
                            val activity = this.activity as ActReportIssue
                            val tripDetails = activity.tripOtozen
                            when (selectedModel.issueType) {
                                // Both speed issues open the same comments bottom sheet instead of
                                // a new fragment.
                                ReportIssueModel.IssueType.INCORRECT_SPEED_LIMIT,
                                ReportIssueModel.IssueType.INCORRECT_DRIVING_SPEEDS -> {
                                    val dialog = ReportIssueCommentsBottomSheet(
                                        selectedModel,
                                        CheerActionHandler(
                                            selectedModel,
                                            activity,
                                            false,
                                            6
                                        )
                                    )
                                    // Showing through a destroyed fragment manager would throw.
                                    // Looking the sheet up by its class-name tag stops a second
                                    // copy from stacking when the button is tapped twice.
                                    if (!activity.supportFragmentManager.isDestroyed && activity.supportFragmentManager.findFragmentByTag(
                                            ReportIssueCommentsBottomSheet::class.java.name
                                        ) == null
                                    ) {
                                        dialog.show(
                                            activity.supportFragmentManager,
                                            ReportIssueCommentsBottomSheet::class.java.name
                                        )
                                    }
                                }

                                // A false crash report gets its own dedicated fragment.
                                ReportIssueModel.IssueType.FALSE_CAR_CRASH_DETECTED -> {
                                    ReportIssueNoCrashFragment().apply {
                                        this.reportModel = selectedModel
                                        activity.showFragment(this)
                                    }
                                }

                                // Three paths decide between the new-flow screen and the plain
                                // sub-screen: a loaded trip, then notification data, then neither.
                                // Only a tripVersion of exactly "1" selects the new flow. Any
                                // other version or a null parse falls back to
                                // ReportIssueSubFragment.
                                ReportIssueModel.IssueType.INCORRECT_PHONE_USAGE -> {
                                    if (tripDetails != null) {
                                        // The version comes from the trip's drive score JSON.
                                        val dse = App.gson.fromJson(
                                            DriveScoreResponse::class.java,
                                            tripDetails.driveScoreJson
                                        )
                                        if (dse?.tripVersion == "1") {
                                            tripDetails?.let { trip ->
                                                val buddyData = activity.buddyData
                                                val notificationData = activity.pastData
                                                (com.bellezo.app.fragments.reportissue.FragReportSpeedLimitNewFlow().apply {
                                                    this.reportIssueModel = selectedModel
                                                    this.tripOtozen = trip.clone()
                                                    this.buddyData = buddyData
                                                    this.pastData = notificationData?.clone()
                                                    this.isNewTripVersion = true
                                                }).also {
                                                    activity.showFragment(it)
                                                }
                                            }
                                        } else {
                                            ReportIssueSubFragment().apply {
                                                this.issueModel = selectedModel
                                                activity.showFragment(this)
                                            }
                                        }
                                    } else if (activity.pastData != null) {
                                        // With no loaded trip, the version is taken from the
                                        // tripRelatedInfo of the notification built from pastData.
                                        val notificationData = ReportedIssueSyncer
                                            .getTripNotification(activity.pastData)
                                        val tricModel = App.gson.fromJson(
                                            TripRelatedInfoClass::class.java,
                                            notificationData?.tripRelatedInfo
                                        )
                                        if (tricModel?.tripVersion == "1") {
                                            val trip = activity.tripOtozen
                                            val buddyData = activity.buddyData
                                            val notificationDataLocal = activity.pastData
                                            (com.bellezo.app.fragments.reportissue.FragReportSpeedLimitNewFlow().apply {
                                                this.reportIssueModel = selectedModel
                                                // The safe call is needed because this branch runs
                                                // only when tripOtozen was null above.
                                                this.tripOtozen = trip?.clone()
                                                this.buddyData = buddyData
                                                this.pastData = notificationDataLocal?.clone()
                                                this.isNewTripVersion = true
                                            }).also {
                                                activity.showFragment(it)
                                            }
                                        } else {
                                            ReportIssueSubFragment().apply {
                                                this.issueModel = selectedModel
                                                activity.showFragment(this)
                                            }
                                        }
                                    } else {
                                        ReportIssueSubFragment().apply {
                                            this.issueModel = selectedModel
                                            activity.showFragment(this)
                                        }
                                    }
                                }

                                else -> {
                                    (ReportIssueSubFragment().apply {
                                        this.issueModel = selectedModel
                                        this.tripResponse = tripDetails
                                    }).also {
                                        activity.showFragment(it)
                                    }
                                }
                            }
                        }
                    }

                }
            }

            else ->{
                // Any click type other than 0 or 1 closes the whole screen.
                owner.activity?.finish()
            }
        }
    }

}
