/*
 * Handles a click in the report-issue screen: click type 0 closes the dialog, and any other type
 * builds and submits either a speed-limit report or a phone-usage report from the fragment's
 * current state. Each path reads the selected adapter items and the view holder inputs. It marks
 * selected items pending under the current user id, then joins their road names and per-item text.
 * It writes the email body, title and description into the fragment's ReportIssueModel. The
 * adapter list is also stored back on the trip data and serialized to driveScoreJson before the
 * report goes to ReportedIssueSyncer or back to the activity.
 */
package unnamed

import android.view.View
import com.bellezo.app.activities.application.App
import com.bellezo.app.fragments.reportissue.ActReportIssue
import unnamed.ReportIssueFragment
import com.bellezo.app.framework.ReportIssueModel
import com.bellezo.app.framework.drivescore.DriveScoreHighSpeed
import com.bellezo.app.framework.drivescore.DriveScoreResponse
import com.bellezo.app.framework.drivescore.UnlockSpeedClass
import com.bellezo.app.helper.Constant.DistanceStandardEnum
import com.bellezo.app.helper.buildEmailBody
import com.bellezo.app.helper.triphelper.ReportIssueHelper.ReportStatus
import kotlin.math.roundToInt

/**
 * mClickType picks the behaviour; the fragment holds all the state this listener reads and
 * changes.
 */
class ReportIssueClickListener(
    val fragment: ReportIssueFragment,
    val mClickType: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (mClickType) {
            // Type 0 only closes the dialog and leaves every report field untouched.
            0 -> {
                fragment.dismissDialog()
            }

            else -> {
                // This runs before any state is read, so what prepareReport sets on the fragment
                // is in place for both branches; isSpeedLimitIssue then picks the branch.
                fragment.prepareReport()
                if (fragment.isSpeedLimitIssue) {
                    //Send speed limit report email
                    var roadNameStr = ""
                    // Set when at least one list item counts; it later decides between returning
                    // the model straight to the activity and sending it through the syncer.
                    var speedLimitSelected = false
                    var speedLimitStr = ""
                    val mViewHolder = fragment.viewHolder
                    // With no view holder, this click does nothing beyond prepareReport.
                    if (mViewHolder != null) {
                        val userName = AppUtils.getFirstWord(App.userName)
                        val commentsStr = mViewHolder.commentsInput.text.toString().trim()
                        // first gives the unit label used in every text line, and second decides
                        // whether stored speeds stay as entered or are converted.
                        val distanceUnitPair = AppUtils.getDistanceUnit(DistanceStandardEnum.MPH_KPH)

                        //Speed limit issue
                        val speedLimitAdapter = fragment.speedLimitAdapter
                        val speedLimitItems = speedLimitAdapter?.items
                        if (speedLimitItems != null) {
                            for (mItem in speedLimitItems) {
                                // Only selected items with a positive requested speed count; a
                                // selected item left at 0 is skipped and does not set
                                // speedLimitSelected.
                                if (mItem.isSelected && mItem.requestedAllowSpeed > 0) {
                                    speedLimitSelected = true
                                    // The cast expects each counted item to be a
                                    // DriveScoreHighSpeed; any other type throws
                                    // ClassCastException here.
                                    val speedLimit = mItem as DriveScoreHighSpeed
                                    // These changes land on the adapter's own items, and the same
                                    // list is serialized into driveScoreJson below, so the JSON
                                    // carries them.
                                    speedLimit.reportedUserId = App.userId
                                    speedLimit.status = ReportStatus.PENDING.id
                                    // The whole number for the report text is taken before any
                                    // conversion, so the text shows the speed as selected, for
                                    // example 55.7 gives 55, while the stored field may be
                                    // converted next.
                                    val allowSpeed = speedLimit.requestedAllowSpeed.toInt()
                                    // When second is false the stored speed goes through kmToMiles
                                    // as a Float and comes back as a Double; when second is true
                                    // it stays unchanged.
                                    speedLimit.requestedAllowSpeed = if (distanceUnitPair.second) speedLimit.requestedAllowSpeed else AppUtils.kmToMiles(
                                        speedLimit.requestedAllowSpeed.toFloat()
                                    ).toDouble()
                                    // snapRoadInfoClassIOS is used only when snapRoadInfoClass is
                                    // null.
                                    val snapRoadInfo = if (speedLimit.snapRoadInfoClass != null) speedLimit.snapRoadInfoClass else speedLimit.snapRoadInfoClassIOS

                                    val roadName: String
                                    val name = if (snapRoadInfo != null) snapRoadInfo.name else null
                                    // A non-empty name wins over ref; "Unknown" is used when
                                    // neither is non-empty or there is no road info.
                                    if (snapRoadInfo != null && name != null && name.isNotEmpty()) {
                                        roadName = snapRoadInfo.name
                                    } else if (snapRoadInfo != null && (snapRoadInfo.ref != null && snapRoadInfo.ref!!.isNotEmpty())) {
                                        roadName = snapRoadInfo.ref
                                    } else {
                                        roadName = "Unknown"
                                    }
                                    // Road names build up comma-separated in list order; for
                                    // example a road named A1 followed by one with no name or ref
                                    // gives "A1, Unknown".
                                    roadNameStr =
                                        if (roadNameStr.isNotEmpty()) {
                                            roadNameStr + ", " + roadName
                                        } else {
                                            roadName
                                        }
                                    val uid = speedLimit.uid
                                    // The first line has no indent, so trimIndent strips no
                                    // leading spaces from the later lines; it only drops the
                                    // trailing blank line, and the continuation lines keep their
                                    // spaces.
                                    var speedLimitText = ("uid: $uid"
                                            + "\n                            Road Name: $roadName"
                                            + "\n                            Correct Speed Limit: $allowSpeed ${distanceUnitPair.first.uppercase()}"
                                            + "\n                            \n                             ").trimIndent()
                                    // Later entries are appended on a new line after the ones
                                    // before; trimIndent again only removes the trailing blank
                                    // line.
                                    speedLimitStr =
                                        if (speedLimitStr.isNotEmpty()) (speedLimitStr + "\n                            " + speedLimitText
                                                + "\n                            \n                        ").trimIndent()
                                        else (speedLimitText + "\n                        ").trimIndent()//Temp storage
                                }
                            }
                        }

                        //Get report change speed limit history too
                        val mLlChangeSpeedLimitHolder = mViewHolder.roadNameToggle
                        // The toggle's selected state marks a road name and speed typed in by
                        // hand; they are added after the list entries exactly as typed, with no
                        // unit conversion.
                        if (mLlChangeSpeedLimitHolder.isSelected) {
                            val speedLimit = mViewHolder.speedLimitInput.text.toString().trim()
                            val roadNameText = mViewHolder.roadNameInput.text.toString().trim()
                            var speedLimitText = ("Road Name: $roadNameText"
                                    + "\n                            Correct Speed Limit: $speedLimit ${distanceUnitPair.first.uppercase()}"
                                    + "\n                             ").trimIndent()
                            // The typed road name joins the same comma-separated list, even when
                            // it is empty.
                            roadNameStr =
                                if (roadNameStr.isNotEmpty()) roadNameStr + ", " + roadNameText else roadNameText
                            //append to temp storage
                            speedLimitStr =
                                if (speedLimitStr.isNotEmpty()) (speedLimitStr + "\n                            " + speedLimitText
                                        + "\n                        ").trimIndent()
                                else (speedLimitText + "\n                            ").trimIndent()
                        }
                        //append other information captured
                        if (commentsStr.isNotEmpty()) {
                            // Comments are added last, after both list and typed entries, so they
                            // close the description.
                            speedLimitStr = (speedLimitStr
                                    + "\n                       \n                       Additional comments: " + commentsStr
                                    + "\n                             ").trimIndent()
                        }
                        val mTripDriveScore: DriveScoreResponse? = fragment.driveScoreResponse
                        // A DriveScoreResponse takes priority; the notification path runs only
                        // when it is null and pastTripNotification is set.
                        if (mTripDriveScore != null) {
                            val speedLimits = if (speedLimitAdapter != null) speedLimitAdapter.items else null
                            // The whole adapter list, selected or not, replaces highSpeedList, so
                            // the pending status and converted speeds set above are stored with
                            // it.
                            mTripDriveScore.highSpeedList = speedLimits
                            val response = fragment.tripOtozen
                            if (response != null) {
                                // Serialized with App.gson after the item changes; nothing is
                                // written when tripOtozen is null.
                                response.driveScoreJson = App.gson.toJson(mTripDriveScore)
                            }
                        } else if (fragment.pastTripNotification != null) {
                            // On this path the list is only attached to the notification's trip
                            // info, and no JSON is produced.
                            val tripRelatedInfo = if (fragment.notificationTripData != null) fragment.notificationTripData!!.tripRelatedInfoClass else null
                            val speedLimits = if (speedLimitAdapter != null) speedLimitAdapter.items else null
                            tripRelatedInfo?.highSpeedList = speedLimits
                        }
                        val mReportIssueModel: ReportIssueModel? = fragment.reportIssueModel
                        if (mReportIssueModel != null) {
                            //Update email template fields
                            val issueTemplate: ReportIssueModel.IssueType? = mReportIssueModel.issueType
                            var emailBody: String? = null
                            if (issueTemplate != null) {
                                // buildEmailBody fills the template from three values keyed
                                // userName, roadName and distanceUnit; roadName is the
                                // comma-joined list built above.
                                emailBody =
                                    buildEmailBody(
                                        issueTemplate,
                                        mapOf(
                                            "userName" to userName,
                                            "roadName" to roadNameStr,
                                            "distanceUnit" to distanceUnitPair.first.uppercase()
                                        )
                                    )
                            }
                            // A missing issue type leaves the email body empty.
                            mReportIssueModel.emailMessageBody = emailBody ?: ""
                            //Update email title
                            if (mReportIssueModel.issueType?.emailTemplate?.subject != null) {
                                // Without a template subject, the title already on the model is
                                // kept.
                                mReportIssueModel.emailTitle = mReportIssueModel.issueType!!.emailTemplate!!.subject!!
                            }
                            //Update description fields
                            mReportIssueModel.description = speedLimitStr

                            val reportJson = App.gson.toJson(mReportIssueModel)
                        }
                        //1. If only road name changes, then report directly
                        if (mLlChangeSpeedLimitHolder.isSelected && !speedLimitSelected) {
                            // Reached only when the toggle is on and no list item counted; the
                            // model goes straight back to the activity, and a null model sends
                            // nothing.
                            if (mReportIssueModel != null) {
                                (fragment.activity as ActReportIssue).finishWithResult(mReportIssueModel)
                            }
                        } else {
                            //Report from buddy notification
                            if (fragment.buddyTripInfo != null) {
                                // Here the notification path sends pastTripNotification, which
                                // must be non-null whenever buddyTripInfo is set or the !! throws;
                                // otherwise the trip path sends tripOtozen.
                                ReportedIssueSyncer.getInstance().reportSpeedLimit(
                                    fragment.pastTripNotification!!,
                                    BuddyReportCallback(fragment)
                                )
                            } else {
                                //Report speed limit and road name from the same trip
                                ReportedIssueSyncer.getInstance()
                                    .reportSpeedLimitIssue(
                                        fragment.tripOtozen,
                                        SpeedLimitReportCallback(fragment, 8)
                                    )
                            }
                        }
                    }
                } else {
                    //Send phone usage report email
                    //Get report phone usage history
                    val viewHolder = fragment.viewHolder
                    // As in the speed-limit branch, a null view holder means nothing happens after
                    // prepareReport.
                    if (viewHolder != null) {
                        val userName = AppUtils.getFirstWord(App.userName)
                        val comments = viewHolder.commentsInput.text.toString().trim()
                        val distanceUnitPair = AppUtils.getDistanceUnit(DistanceStandardEnum.MPH_KPH)
                        var roadNameStr = ""
                        var bodyStr = ""
                        val phoneUsageMonitoringAdapter = fragment.phoneUsageAdapter
                        val phoneUsageItems = phoneUsageMonitoringAdapter?.items
                        if (phoneUsageItems != null) {
                            for (phone in phoneUsageItems) {
                                // Every selected item counts here; this path has no speed
                                // threshold.
                                if (phone.isSelected) {
                                    //Common properties
                                    phone.status = ReportStatus.PENDING.id
                                    phone.reportedUserId = App.userId
                                    // The road info and its name and ref are used directly, so
                                    // this path expects them to be non-null; the order name, ref,
                                    // "Unknown" matches the speed-limit branch.
                                    val snapRoadInfo = phone.snapRoadInfoClass
                                    val roadName =
                                        if (snapRoadInfo.name.isNotEmpty()) snapRoadInfo.name else if (snapRoadInfo.ref.isNotEmpty()) snapRoadInfo.ref else "Unknown"
                                    roadNameStr =
                                        if (roadNameStr.isNotEmpty()) roadNameStr + ", " + roadName else roadName

                                    //Prepare description
                                    val message = fragment.reportIssueModel?.title ?: ""
                                    // When second is false the speed is multiplied by 1.60934 and
                                    // then rounded, for example 50 becomes 80.467 and then 80;
                                    // otherwise it is only rounded.
                                    val speed =
                                        if (distanceUnitPair.second) phone.speed.roundToInt() else (
                                            phone.speed * 1.60934f
                                        ).roundToInt()
                                    val uid = phone.uid
                                    // Each entry starts with the model title, or an empty string
                                    // when there is no model, so with several items the title
                                    // appears once per entry.
                                    var description = (message
                                            + "\n                            uid: $uid"
                                            + "\n                            Road Name: $roadName"
                                            + "\n                            Speed: $speed ${distanceUnitPair.first.uppercase()}"
                                            + "\n                            \n                             ").trimIndent()
                                    // Entries are appended on new lines in list order, in the same
                                    // way as the speed-limit text.
                                    bodyStr =
                                        if (bodyStr.isNotEmpty()) (bodyStr + "\n                            " + description
                                                + "\n                            \n                        ").trimIndent()
                                        else (description + "\n                        ").trimIndent()
                                }
                            }
                        }
                        // Comments are added after all entries.
                        if (comments.isNotEmpty()) {
                            bodyStr = (bodyStr
                                    + "\n                       \n                       Additional comments: " + comments
                                    + "\n                             ").trimIndent()
                        }
                        //UnlockAtHighSpeed information
                        val mTripInfo: DriveScoreResponse? = fragment.driveScoreResponse
                        // The whole phone-usage adapter list replaces unlockAtHighSpeeds before
                        // the response is serialized into tripOtozen's driveScoreJson.
                        if (mTripInfo != null) {
                            val calcResult: ArrayList<UnlockSpeedClass>? = if (phoneUsageMonitoringAdapter != null) phoneUsageMonitoringAdapter.items else null
                            mTripInfo.unlockAtHighSpeeds = calcResult
                            val response = fragment.tripOtozen
                            if (response != null) {
                                response.driveScoreJson = App.gson.toJson(mTripInfo)
                            }
                        }
                        val mReportIssueModel: ReportIssueModel? = fragment.reportIssueModel
                        //Update report email title, body and description
                        if (mReportIssueModel != null) {
                            //Update email template fields
                            var emailBody: String? = null
                            val issueTemplate: ReportIssueModel.IssueType? = mReportIssueModel.issueType
                            if (issueTemplate != null) {
                                // Same template fill as the speed-limit branch, with the
                                // phone-usage road names as roadName.
                                emailBody =
                                    buildEmailBody(
                                        issueTemplate,
                                        mapOf(
                                            "userName" to userName,
                                            "roadName" to roadNameStr,
                                            "distanceUnit" to distanceUnitPair.first.uppercase()
                                        )
                                    )
                            }
                            mReportIssueModel.emailMessageBody = emailBody ?: ""
                            //Update email title
                            if (mReportIssueModel.issueType?.emailTemplate?.subject != null) {
                                mReportIssueModel.emailTitle = mReportIssueModel.issueType!!.emailTemplate!!.subject!!
                            }
                            // The phone-usage description has no direct return to the activity and
                            // is always sent with the trip.
                            mReportIssueModel.description = bodyStr
                            // Sending happens only inside this null check, so without a
                            // ReportIssueModel the report is never sent.
                            ReportedIssueSyncer.getInstance().reportSpeedLimitIssue(
                                fragment.tripOtozen,
                                PhoneUsageReportCallback(fragment, 6)
                            )
                        }
                    }
                }
            }
        }
    }
}
