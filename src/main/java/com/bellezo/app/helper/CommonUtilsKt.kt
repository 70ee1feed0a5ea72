/*
 * Collects app-wide helpers, exposed to Java callers as CommonUtilsKt: view visibility and font
 * shortcuts, file and database size measurement, number, date, duration and distance-unit
 * formatting, phone validation and a coroutine helper. The largest path turns a trip's drive-score
 * data, from either a stored trip response or a notification payload, into an EditedTripData
 * summary. Boosters are merged and grouped by report status, and each group's reporters become a
 * display string through driveScoreUserNames or unlockUserNames, which both end in joinNames.
 * Several helpers read shared state from App (the application instance, Gson, the current user id)
 * and from AppUtils, so they depend on App being available when called.
 */
@file:JvmName("CommonUtilsKt")

package com.bellezo.app.helper

import android.icu.text.MessageFormat
import android.view.View
import android.widget.TextView
import com.google.i18n.phonenumbers.PhoneNumberUtil
import com.google.i18n.phonenumbers.Phonenumber
import com.bellezo.app.R
import com.bellezo.app.activities.application.App
import com.bellezo.app.framework.ReportIssueModel
import com.bellezo.app.framework.drivescore.DriveScoreHighSpeed
import com.bellezo.app.framework.drivescore.DriveScoreResponse
import com.bellezo.app.framework.drivescore.UnlockSpeedClass
import com.bellezo.app.framework.notificationhistory.NotificationTripData
import com.bellezo.app.framework.reportedspeedlimitdata.EditedTripData
import com.bellezo.app.helper.insights.InsightHelper
import com.bellezo.app.helper.triphelper.ReportIssueHelper
import com.bellezo.app.triproomdao.mytripmodel.MyTripOtozenResponse
import java.io.File
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.text.NumberFormat
import java.text.SimpleDateFormat
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.AppUtils
import unnamed.CancelSosClickListener
import androidx.core.content.res.ResourcesCompat

fun View.show() {
    visibility = View.VISIBLE
}

/**
 * GONE also removes the view from layout, unlike invisible() below, which keeps its space.
 */
fun View.hide() {
    visibility = View.GONE
}

fun View.invisible() {
    visibility = View.INVISIBLE
}

fun logMessage(tag: String = "loge", msg: String = "") {
    // Logging is a no-op in this build.
}

/**
 * Tests the remainder by 1: 2.5 leaves 0.5 and returns true, and 3.0 leaves 0 and returns false. A
 * negative value such as -2.5 leaves -0.5 and also returns true.
 */
fun Float.hasFractionalPart(): Boolean {
    return this % 1 != 0f
}

/**
 * Sums byte lengths recursively. A missing or unreadable path gives 0 and a plain file gives its
 * own length. A directory adds each child file's length plus the recursive total of each
 * subdirectory.
 */
fun getDirectorySize(directory: File): Long {
    var size: Long = 0

    if (!directory.exists() || !directory.canRead()) return size

    if (directory.isFile) {
        return directory.length() // nếu là file trực tiếp
    }

    // listFiles can return null, for example on an I/O error, and then the directory contributes
    // 0.
    val files: Array<File>? = directory.listFiles()
    if (files != null) {
        for (file in files) {
            size += if (file.isFile) {
                file.length()
            } else {
                getDirectorySize(file) // đệ quy cho subfolder
            }
        }
    }

    return size
}

/**
 * Adds the main database file and its "-shm" and "-wal" companions in the same folder, counting
 * each as 0 when absent, and returns the total in MiB under the single key "totalSize". Example:
 * 1,572,864 bytes in total gives 1572864 / 1048576 = 1.5.
 */
fun getDatabaseSize(dbName: String): Map<String, Any?> {
    val dbFile: File = App.getInstance().getDatabasePath(dbName)
    val mainSize = if (dbFile.exists()) dbFile.length() else 0L

    val shmFile = File(dbFile.parent, "$dbName-shm")
    val shmSize = if (shmFile.exists()) shmFile.length() else 0L

    val walFile = File(dbFile.parent, "$dbName-wal")
    val walSize = if (walFile.exists()) walFile.length() else 0L

    val totalSizeInBytes = mainSize + shmSize + walSize

    val totalSizeInMB = totalSizeInBytes / (1024.0 * 1024.0)

    // The MiB value passes through its string form into parseDoubleSafe, which rounds it to two
    // decimals, so 0.123456 becomes 0.12.
    return mapOf("totalSize" to parseDoubleSafe("$totalSizeInMB"))
}

// Normalizes the decimal separator and rounds to at most two decimals; returns 0.0 on failure.
fun parseDoubleSafe(value: String?): Double? {
    return try {
        // Commas become dots, so "1,5" parses as 1.5 under the US number format.
        val normalized = value?.replace(",", ".")
        val numberFormat = NumberFormat.getInstance(Locale.US)
        val number = if (normalized != null) numberFormat.parse(normalized) else null
        // "#.##" keeps at most two decimals and drops trailing zeros, so 1.2345 formats as "1.23"
        // and 7.0 as "7", which converts back to 7.0. A null number reaching format throws and
        // lands in the catch.
        val formatted = DecimalFormat("#.##", DecimalFormatSymbols(Locale.US)).format(number)
        if (formatted != null) formatted.toDouble() else 0.0
    } catch (e: Exception) {
        e.printStackTrace()
        0.0
    }
}

fun getDistanceUnit(): String {
    // Always returns the MILES_KMS_BIG label from AppUtils in lower case and has no singular case.
    var dis = AppUtils.getDistanceUnit(Constant.DistanceStandardEnum.MILES_KMS_BIG).first

    return dis.lowercase()
}

/**
 * Zero and values above 1 take the MILES_KMS_BIG label. Anything else, including exactly 1 and
 * negatives, takes MILES_KMS_SINGULAR. Example: 0.0 and 1.5 use MILES_KMS_BIG, while 0.4 and 1.0
 * use MILES_KMS_SINGULAR.
 */
fun getDistanceUnitForFloat(distance: Float): String {
    var dis = ""
    dis = if (distance == 0f || distance > 1.0f) {
        AppUtils.getDistanceUnit(Constant.DistanceStandardEnum.MILES_KMS_BIG).first
    } else {
        AppUtils.getDistanceUnit(Constant.DistanceStandardEnum.MILES_KMS_SINGULAR).first
    }
    return dis.lowercase()
}

/**
 * Same rule as the Float form, applied to Double values.
 */
fun getDistanceUnitForDouble(distance: Double): String {
    var dis = ""

    // Xác định đơn vị khoảng cách dựa trên giá trị `distance`
    dis = if (distance == 0.0 || distance > 1.0) {
        AppUtils.getDistanceUnit(Constant.DistanceStandardEnum.MILES_KMS_BIG).first
    } else {
        AppUtils.getDistanceUnit(Constant.DistanceStandardEnum.MILES_KMS_SINGULAR).first
    }

    return dis.lowercase()
}

/**
 * Converts the input with AppUtils.toLocalDateString, then parses that result with the same
 * inputFormat pattern to pull out the day, the short month and the year. ICU's MessageFormat
 * renders the day as an English ordinal, so 1 becomes "1st" and 22 becomes "22nd". With isMedium,
 * ", " and the four-digit year follow "month ordinal".
 */
fun formatOrdinalDate(date: String, inputFormat: String, isMedium: Boolean): String {
    val localDate: String = AppUtils.toLocalDateString(date, inputFormat)
    val day = AppUtils.reformatDate(localDate, inputFormat, "dd")
    val dayOrdinal = MessageFormat("{0,ordinal}", Locale.US).format(arrayOf<Any>(day.toInt()))

    val monthName = AppUtils.reformatDate(localDate, inputFormat, "MMM")
    val year = AppUtils.reformatDate(localDate, inputFormat, "yyyy")

    return if (isMedium) monthName + " " + dayOrdinal + ", " + year
    else "$monthName $dayOrdinal"
}

/**
 * Reads only the first two entries, as yyyy-MM-dd dates, and ignores any later ones. In the output
 * patterns, ''yy prints a literal apostrophe before the two-digit year. The short month name
 * follows the default locale because no locale is given. A parse failure throws
 * DateTimeParseException to the caller.
 */
fun formatDateRange(dates: List<String>, isMonthType: Boolean): String {
    if (dates.isEmpty()) return ""

    // Định dạng gốc của ngày trong list
    val inputFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd")

    // Định dạng đầu ra khi isMonthType == true hoặc không
    val outputFormatter = if (isMonthType) {
        DateTimeFormatter.ofPattern("MMM, ''yy")  // Tháng và năm
    } else {
        DateTimeFormatter.ofPattern("MMM d, ''yy")  // Tháng, ngày, năm
    }

    // Lấy ngày đầu tiên
    val startDate = LocalDate.parse(dates[0], inputFormatter)

    // Kiểm tra nếu chi có 1 phần tử
    return if (dates.size == 1) {
        startDate.format(outputFormatter)  // Hiển thị ngày đầu tiên
    } else {
        // Lấy ngày cuối cùng nếu có hơn 1 phần tử
        val endDate = LocalDate.parse(dates[1], inputFormatter)

        // In ra ngày đầu và ngày cuối với format đầu ra
        "${startDate.format(outputFormatter)} - ${endDate.format(outputFormatter)}"
    }
}

/**
 * Splits the input into whole hours and leftover minutes: 135 gives "2h 15m" and 120 gives "2h".
 * Anything under 60, such as 45, stays "45m".
 */
fun formatMinutesDuration(minutes: Int): String {
    if (minutes >= 60) {
        val hours = minutes / 60
        val remainingMinutes = minutes % 60

        if (remainingMinutes == 0) {
            return "${hours}h"
        } else {
            return "${hours}h $remainingMinutes" + "m"
        }
    } else {
        return "${minutes}m"  // Phút lẻ
    }
}

/**
 * Loads the font through the application context on each call, not through the view's own context.
 */
fun TextView.setMediumFont() {
    this.typeface = ResourcesCompat.getFont(App.getInstance(), R.font.manrope_medium)
}

fun TextView.setBoldFont() {
    this.typeface = ResourcesCompat.getFont(App.getInstance(), R.font.manrope_bold)
}

/**
 * Parses both the first and the second entry before checking the type, so the list needs two
 * yyyy-MM-dd strings. With one entry the index throws and the catch returns "", as it does for any
 * parse error. SEVEN_DAYS and ONE_MONTH show "start - Today" and ignore the parsed end date.
 * THREE_MONTH and ONE_YEAR show both ends, and other resolutions give "".
 */
fun formatDateRangeLabel(type: InsightHelper.DataResolution, tripStartTimeLocal: ArrayList<String>): String {
    if (tripStartTimeLocal.isEmpty()) return ""

    val inputFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
    val outputFormat = SimpleDateFormat("MMM d, ''yy", Locale.getDefault())

    return try {
        val startDate = inputFormat.parse(tripStartTimeLocal[0])
        val endDate = inputFormat.parse(tripStartTimeLocal[1])

        when (type) {
            InsightHelper.DataResolution.SEVEN_DAYS,
            InsightHelper.DataResolution.ONE_MONTH -> {
                val single = startDate?.let { outputFormat.format(it) }
                "$single - Today"
            }
            InsightHelper.DataResolution.THREE_MONTH,
            InsightHelper.DataResolution.ONE_YEAR -> {
                val start = startDate?.let { outputFormat.format(it) }
                val end = endDate?.let { outputFormat.format(it) }
                "$start - $end"
            }
            else -> ""
        }
    } catch (e: Exception) {
        ""
    }
}

/**
 * Replaces each "{key}" placeholder in the template body with its value, one map entry at a time
 * in the map's iteration order. A missing template or body yields "". Example: body "Trip {id}"
 * with id mapped to "42" gives "Trip 42". Because the replacements run in sequence, a value that
 * itself contains another "{key}" can be replaced by a later entry.
 */
fun buildEmailBody(issueType: ReportIssueModel.IssueType, replacements: Map<String, String>): String {
    var body = issueType.emailTemplate?.body ?: ""
    replacements.forEach { (key, value) ->
        body = body.replace("{$key}", value)
    }
    return body
}

/**
 * onPreExecute and onPostExecute run on the scope's own dispatcher, and doInBackground runs on
 * Dispatchers.IO. The post step starts only after the background result is back. If doInBackground
 * throws, onPostExecute is skipped and the exception goes to the launched coroutine's scope.
 */
fun <R> CoroutineScope.executeAsyncTask(
    onPreExecute: () -> Unit,
    doInBackground: () -> R,
    onPostExecute: (R) -> Unit
) {
    launch {
        onPreExecute()
        val result = withContext(Dispatchers.IO) { doInBackground() }
        onPostExecute(result)
    }
}

/**
 * With the empty default region, libphonenumber can parse only numbers written with a leading "+"
 * and country code. Other numbers throw, and the catch turns that into false, as it does for any
 * unparsable input.
 */
fun String.isValidPhoneNumber(countryCode: String = ""): Boolean {
    if (this.isEmpty()) return false
    val phoneUtil = PhoneNumberUtil.getInstance()

    return try {
        val parsedPhoneNumber: Phonenumber.PhoneNumber = phoneUtil.parse(this, countryCode)
        phoneUtil.isValidNumber(parsedPhoneNumber)
    } catch (e: Exception) {
        false
    }
}

/**
 * Builds English list text: ["A"] gives "A", ["A","B"] gives "A and B", and ["A","B","C"] gives
 * "A, B and C" with no comma before "and". An empty list gives "Your Connection".
 */
fun joinNames(names: List<String>): String = when {
    names.isEmpty() -> "Your Connection"
    names.size == 1 -> names[0]
    names.size == 2 -> names[0] + " and " + names[1]
    else -> names.dropLast(1).joinToString(", ") + " and " + names.last()
}

/**
 * Both click helpers route through CancelSosClickListener, and setOnSafeClickListener is only an
 * alias.
 */
fun View.setSafeClickListener(onSafeClick: (View) -> Unit) {
    setOnClickListener(CancelSosClickListener(onSafeClick))
}

fun View.setOnSafeClickListener(onSafeClick: (View) -> Unit) = setSafeClickListener(onSafeClick)

/**
 * Returns an empty EditedTripData when the trip or its driveScoreJson is missing, or when parsing
 * yields null. User types are coded "0" when App.isDriverMode accepts them and "1" otherwise, and
 * a mode edit means the two codes differ. Speeding boosters merge highSpeedList with
 * correctedSpeedArrayList, and phone boosters merge unlockAtHighSpeeds with correctedPhoneUsage.
 * Each status flag is true when any merged entry carries that status's id.
 */
fun buildEditedTripDataFromResponse(item: MyTripOtozenResponse?): EditedTripData {

    if (item == null || item.driveScoreJson.isNullOrEmpty()) {
        return EditedTripData()
    }
    // Parse
    val driveScore = App.getGson().fromJson(DriveScoreResponse::class.java, item.driveScoreJson) ?: return EditedTripData()
    val userType = if (App.getInstance().isDriverMode(item.userType)) "0" else "1"
    val originalUserType = if (App.getInstance().isDriverMode(driveScore.originalUserType)) "0" else "1"
    // An empty originalUserType never counts as a mode edit, whatever code it maps to.
    val tripModeEdited = driveScore.originalUserType.isNotEmpty() && userType != originalUserType

    val speedBoosters = driveScore.highSpeedList + driveScore.correctedSpeedArrayList
    val unlockBoosters = driveScore.unlockAtHighSpeeds + driveScore.correctedPhoneUsage

    val hasSpeedingUnderReview = speedBoosters.any { it.status == ReportIssueHelper.ReportStatus.PENDING.id }
    val hasSpeedingApproved = speedBoosters.any { it.status == ReportIssueHelper.ReportStatus.APPROVED.id }
    val hasSpeedingRejected = speedBoosters.any { it.status == ReportIssueHelper.ReportStatus.REJECTED.id }
    val speedingEdited = hasSpeedingUnderReview || hasSpeedingApproved || hasSpeedingRejected
    val hasPhoneUnderReview = unlockBoosters.any { it.status == ReportIssueHelper.ReportStatus.PENDING.id }
    val hasPhoneApproved = unlockBoosters.any { it.status == ReportIssueHelper.ReportStatus.APPROVED.id }
    val hasPhoneRejected = unlockBoosters.any { it.status == ReportIssueHelper.ReportStatus.REJECTED.id }
    // Phone-usage edits count only when the current user type is "0".
    val phoneUsageEdited = (hasPhoneUnderReview || hasPhoneApproved || hasPhoneRejected) && userType == "0"

    return EditedTripData().also {
            it.currentUserType = userType
            it.originalUserType = originalUserType
            it.tripModeEdited = tripModeEdited
            // This variant attributes the mode edit to "You", while the notification variant uses
            // the buddy name.
            it.tripModeEditedName = if (tripModeEdited) "You" else ""
            it.speedingEdited = speedingEdited
            it.phoneUsageEdited = phoneUsageEdited
            it.hasSpeedingUnderReview = hasSpeedingUnderReview
            // Each name field re-filters the merged list by one status and passes it to
            // driveScoreUserNames or unlockUserNames. A status with no entries therefore gets
            // "Your Connection" from joinNames.
            it.speedingUnderReviewName = driveScoreUserNames(speedBoosters.filterTo(ArrayList<DriveScoreHighSpeed>()) { it.status == ReportIssueHelper.ReportStatus.PENDING.id })
            it.hasSpeedingApproved = hasSpeedingApproved
            it.speedingApprovedName = driveScoreUserNames(speedBoosters.filterTo(ArrayList<DriveScoreHighSpeed>()) { it.status == ReportIssueHelper.ReportStatus.APPROVED.id })
            it.hasSpeedingRejected = hasSpeedingRejected
            it.speedingRejectedName = driveScoreUserNames(speedBoosters.filterTo(ArrayList<DriveScoreHighSpeed>()) { it.status == ReportIssueHelper.ReportStatus.REJECTED.id })
            it.hasPhoneUnderReview = hasPhoneUnderReview
            it.phoneUsageUnderReviewName = unlockUserNames(unlockBoosters.filterTo(ArrayList<UnlockSpeedClass>()) { it.status == ReportIssueHelper.ReportStatus.PENDING.id })
            it.hasPhoneApproved = hasPhoneApproved
            it.phoneUsageApprovedName = unlockUserNames(unlockBoosters.filterTo(ArrayList<UnlockSpeedClass>()) { it.status == ReportIssueHelper.ReportStatus.APPROVED.id })
            it.hasPhoneRejected = hasPhoneRejected
            it.phoneUsageRejectedName = unlockUserNames(unlockBoosters.filterTo(ArrayList<UnlockSpeedClass>()) { it.status == ReportIssueHelper.ReportStatus.REJECTED.id })
    }
}

/**
 * Follows the same steps as buildEditedTripDataFromResponse, but reads the already parsed
 * tripRelatedInfoClass and takes the current user type from it. It returns an empty result when
 * tripRelatedInfoClass is null.
 */
fun buildEditedTripDataFromNotification(notifData: NotificationTripData, buddyName: String): EditedTripData {
    val driveScore = notifData.tripRelatedInfoClass ?: return EditedTripData()
    val userType = if (App.getInstance().isDriverMode(driveScore.userType)) "0" else "1"
    val originalUserType = if (App.getInstance().isDriverMode(driveScore.originalUserType)) "0" else "1"
    // Unlike the response variant, both the current and the original user type must be non-empty
    // for a mode edit.
    val tripModeEdited = driveScore.originalUserType.isNotEmpty() && driveScore.userType.isNotEmpty() && userType != originalUserType

    val speedBoosters = driveScore.highSpeedList + driveScore.correctedSpeedArrayList
    val unlockBoosters = driveScore.unlockAtHighSpeeds + driveScore.correctedPhoneUsage

    val hasSpeedingUnderReview = speedBoosters.any { it.status == ReportIssueHelper.ReportStatus.PENDING.id }
    val hasSpeedingApproved = speedBoosters.any { it.status == ReportIssueHelper.ReportStatus.APPROVED.id }
    val hasSpeedingRejected = speedBoosters.any { it.status == ReportIssueHelper.ReportStatus.REJECTED.id }
    val speedingEdited = hasSpeedingUnderReview || hasSpeedingApproved || hasSpeedingRejected
    val hasPhoneUnderReview = unlockBoosters.any { it.status == ReportIssueHelper.ReportStatus.PENDING.id }
    val hasPhoneApproved = unlockBoosters.any { it.status == ReportIssueHelper.ReportStatus.APPROVED.id }
    val hasPhoneRejected = unlockBoosters.any { it.status == ReportIssueHelper.ReportStatus.REJECTED.id }
    val phoneUsageEdited = (hasPhoneUnderReview || hasPhoneApproved || hasPhoneRejected) && userType == "0"

    return EditedTripData().also {
        it.currentUserType = userType
        it.originalUserType = originalUserType
        it.tripModeEdited = tripModeEdited
        // The mode edit is attributed to the caller-supplied buddyName.
        it.tripModeEditedName = if (tripModeEdited) buddyName else ""
        it.speedingEdited = speedingEdited
        it.phoneUsageEdited = phoneUsageEdited

        it.hasSpeedingUnderReview = hasSpeedingUnderReview
        it.speedingUnderReviewName = driveScoreUserNames(speedBoosters.filterTo(ArrayList<DriveScoreHighSpeed>()) { it.status == ReportIssueHelper.ReportStatus.PENDING.id })

        it.hasSpeedingApproved = hasSpeedingApproved
        it.speedingApprovedName = driveScoreUserNames(speedBoosters.filterTo(ArrayList<DriveScoreHighSpeed>()) { it.status == ReportIssueHelper.ReportStatus.APPROVED.id })

        it.hasSpeedingRejected = hasSpeedingRejected
        it.speedingRejectedName = driveScoreUserNames(speedBoosters.filterTo(ArrayList<DriveScoreHighSpeed>()) { it.status == ReportIssueHelper.ReportStatus.REJECTED.id })

        it.hasPhoneUnderReview = hasPhoneUnderReview
        it.phoneUsageUnderReviewName = unlockUserNames(unlockBoosters.filterTo(ArrayList<UnlockSpeedClass>()) { it.status == ReportIssueHelper.ReportStatus.PENDING.id })

        it.hasPhoneApproved = hasPhoneApproved
        it.phoneUsageApprovedName = unlockUserNames(unlockBoosters.filterTo(ArrayList<UnlockSpeedClass>()) { it.status == ReportIssueHelper.ReportStatus.APPROVED.id })

        it.hasPhoneRejected = hasPhoneRejected
        it.phoneUsageRejectedName = unlockUserNames(unlockBoosters.filterTo(ArrayList<UnlockSpeedClass>()) { it.status == ReportIssueHelper.ReportStatus.REJECTED.id })
    }
}

/**
 * Builds a list of unique names. Entries reported by the current user add "You" once. Other
 * entries are looked up with AppUtils.getBuddyNameOrEmpty and skipped when the name is empty or
 * already present. The list is sorted in descending string order before joinNames, so "You" and
 * "Buddy" become "You and Buddy" because "Y" sorts after "B".
 */
fun unlockUserNames(list: ArrayList<UnlockSpeedClass>): String {
    val namSet = mutableListOf<String>()

    for (item in list) {
        if (item.reportedUserId == App.getUserId()) {
            if (!namSet.contains("You")) namSet.add("You")
        } else {
            val name = AppUtils.getBuddyNameOrEmpty(item.reportedUserId)
            if (name.isNotEmpty() && !namSet.contains(name)) {
                namSet.add(name)
            }
        }
    }
    return joinNames(namSet.sortedByDescending { it })
}

/**
 * Applies the same naming rule as unlockUserNames to speeding entries.
 */
fun driveScoreUserNames(list: ArrayList<DriveScoreHighSpeed>): String {
    val namSet = mutableListOf<String>()

    for (item in list) {
        if (item.reportedUserId == App.getUserId()) {
            if (!namSet.contains("You")) namSet.add("You")
        } else {
            val name = AppUtils.getBuddyNameOrEmpty(item.reportedUserId)
            if (name.isNotEmpty() && !namSet.contains(name)) {
                namSet.add(name)
            }
        }
    }
    return joinNames(namSet.sortedByDescending { it })
}

fun logMessage(priority: Int, msg: String, throwable: Throwable?) {
    // Logging is a no-op in this build, as in the tag form above.
}

fun Double.hasFractionalPart(): Boolean {
    // The Double form of hasFractionalPart above, for values rounded by AppUtils.roundToOneDecimal.
    return this % 1 != 0.0
}
