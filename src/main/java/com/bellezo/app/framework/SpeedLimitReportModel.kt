package com.bellezo.app.framework

import com.bellezo.app.framework.drivescore.DriveScoreResponse
import com.bellezo.app.framework.getbuddy.GetBuddyData
import com.bellezo.app.framework.notificationhistory.NotificationTripData
import com.bellezo.app.triproomdao.mytripmodel.MyTripOtozenResponse
import java.io.Serializable

/**
 * The report built by the speed-limit / phone-usage report screen (written from its caller): the
 * items the user ticked, the trip they belong to and, for the "other" box, the road and limit typed.
 */
class SpeedLimitReportModel(
    val reportType: ReportType,
    val speedItems: ArrayList<*>?,
    val phoneUsageItems: ArrayList<*>?,
    val driveScoreResponse: DriveScoreResponse?,
    val tripOtozen: MyTripOtozenResponse?,
    val notificationTripData: NotificationTripData?,
    val buddyData: GetBuddyData?,
    val submitData: ReportIssueSubmitData? = null,
    val allSpeedData: Boolean = false
) : ReportIssueModel() {

    enum class ReportType { SPEED_LIMIT, PHONE_USAGE }
}

/** The road name and speed limit typed in the "other" box of the speed-limit report. */
class ReportIssueSubmitData(val roadName: String, val correctSpeedLimit: String) : Serializable
