/*
 * Builds insight-screen analytics events and prepares insight data. Each companion tracking
 * function fills a string map of event properties from enums and buddy data, then hands it to the
 * shared tracker's pushEvent; when the tracker instance is null, the event is dropped. An
 * instance, reached through the lazily created singleton, builds Monday-to-Sunday week ranges,
 * picks the longest safe and risky streaks with a placeholder when none qualify, and turns UTC
 * timestamps into local dates. normalizeDate resets the time zones of two shared formatter fields
 * on every call before using them, so those formatters carry state from one call to the next.
 */
package unnamed

import com.bellezo.app.activities.application.App
import com.bellezo.app.framework.FilterModel
import com.bellezo.app.framework.getbuddy.GetBuddyData
import com.bellezo.app.framework.insights.StreakModel
import com.bellezo.app.framework.insights.WDSInsightsModel
import com.bellezo.app.helper.insights.InsightHelper.DataResolution
import velretor.com.blellibrary.clever.CleverTapConstant.CleverTapModule
import velretor.com.blellibrary.clever.CleverTapConstant.InsightModule.InsightEvents
import velretor.com.blellibrary.clever.CleverTapConstant.InsightModule.InsightFamilySourceEnum
import velretor.com.blellibrary.clever.CleverTapConstant.InsightModule.ReportsCalendarViewChanges
import velretor.com.blellibrary.clever.CleverTapConstant.InsightModule.ResolutionEnum
import velretor.com.blellibrary.clever.CleverTapConstant.InsightModule.SelectionEnum
import velretor.com.blellibrary.clever.CleverTapConstant.InsightModule.StreakEnum
import velretor.com.blellibrary.clever.CleverTapConstant.InsightModule.WDSTypeEnum
import velretor.com.blellibrary.clever.CleverTapConstant.TripModule.TripEnum
import velretor.com.blellibrary.clever.CleverTapConstant.UserModule.InfoIconSource
import velretor.com.blellibrary.clever.CleverTapConstant.UserModule.UserEvents
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import unnamed.CleverTapTracker as Analytics

class InsightAnalytics {

    companion object{
        @JvmField @Volatile
        var instance: InsightAnalytics? = null

        /** The one shared instance, made on first use. */
        fun getInstance(): InsightAnalytics =
            instance ?: synchronized(this) { instance ?: InsightAnalytics().also { instance = it } }

        /** Makes the shared instance if it is not made yet. */
        fun ensureInitialized() {
            getInstance()
        }

        /**
         * Reads an optional count before "hr"/"hrs" and an optional count before "min"/"mins",
         * ignoring case, and returns total seconds. For example, "2 hrs 30 mins" gives 2*3600 +
         * 30*60 = 9000, and "45 min" gives 2700. Null or empty input gives 0.
         */
        fun parseDurationSeconds(input: String?): Long {
            if (input.isNullOrEmpty()) return 0L

            val regex = Regex("(?:(\\d+)\\s*hr[s]?)?\\s*(?:(\\d+)\\s*min[s]?)?", RegexOption.IGNORE_CASE)
            // Both groups are optional, so the pattern can match empty text at the start, and find
            // returns that empty match rather than null. Trimmed text that does not begin with a
            // count therefore yields 0. So does a count too large for Int, since toIntOrNull
            // returns null for it.
            val match = regex.find(input.trim()) ?: return 0L

            val hours = match.groupValues[1].toIntOrNull() ?: 0
            val minutes = match.groupValues[2].toIntOrNull() ?: 0

            return (hours * 3600 + minutes * 60).toLong()
        }

        /**
         * Sends the family-tapped event with the source text, adding the buddy identity only when
         * one is given.
         */
        fun trackFamilyTapped(enum: InsightFamilySourceEnum, buddyIdentity: String?){
            val helper = HashMap<String, String>()
            helper["source"] = enum.message
            buddyIdentity?.let { helper["buddy_identity"] = it }

            Analytics.getInstance()
                ?.pushEvent(CleverTapModule.INSIGHTS,helper,InsightEvents.INSIGHTS_FAMILY_TAPPED)

        }

        /**
         * With the FAMILY source, only "source" is sent. For any other source, the map also gets
         * tab, filter and report_resolution when there are no buddy details, or buddy_identity
         * when there are; wds_resolution is added in both cases.
         */
        fun trackUserSelection(dataResolutionWDS: DataResolution, dataResolutionReports: DataResolution, view: Boolean, type: Int, userDetails: GetBuddyData?, selectionEnum: SelectionEnum) {
            val hashMap = HashMap<String, String>()
            hashMap["source"] = selectionEnum.message

            if(selectionEnum!=SelectionEnum.FAMILY){
                // Track tabs if no buddy is applied
                if(userDetails==null){
                    // When view is true the MINUTES tab is recorded; otherwise the unit flag on
                    // TripController picks MILES or KMS.
                    if (view)hashMap["tab"] = ReportsCalendarViewChanges.MINUTES.message else{
                        if (TripController.isMetricUnit) hashMap["tab"] = ReportsCalendarViewChanges.MILES.message else hashMap["tab"] = ReportsCalendarViewChanges.KMS.message
                    }
                    // Track Filter of Reports Section
                    hashMap["filter"] = when (type){
                        // A type id that matches none of the five user types records NONE.
                        FilterModel.UserType.ALL_DRIVER.id -> TripEnum.ALL_DRIVES.message
                        FilterModel.UserType.DRIVER.id -> TripEnum.DRIVER.message
                        FilterModel.UserType.RIDER.id -> TripEnum.RIDER.message
                        FilterModel.UserType.SR.id -> TripEnum.SR.message
                        FilterModel.UserType.SD.id -> TripEnum.SD.message
                        else -> TripEnum.NONE.message
                    }

                    // Track reports resolution
                    when (dataResolutionReports) {
                        // Only SEVEN_DAYS, ONE_MONTH, THREE_MONTH and ONE_YEAR are recorded for
                        // reports; any other resolution, such as SIX_MONTH, leaves
                        // report_resolution out.
                        DataResolution.SEVEN_DAYS ->hashMap["report_resolution"] = ResolutionEnum.SEVEN_DAY.message
                        DataResolution.ONE_MONTH -> hashMap["report_resolution"] = ResolutionEnum.ONE_MONTH.message
                        DataResolution.THREE_MONTH -> hashMap["report_resolution"] = ResolutionEnum.THREE_MONTH.message
                        DataResolution.ONE_YEAR -> hashMap["report_resolution"] = ResolutionEnum.ONE_YEAR.message
                        else -> {}
                    }
                }else{
                    // On the buddy path, the tab, filter and report resolution are not sent.
                    hashMap["buddy_identity"] = userDetails.userBuddyId
                }

                // Track WDS Resolution
                when (dataResolutionWDS) {
                    // The WDS mapping covers ONE_MONTH, THREE_MONTH, SIX_MONTH and ONE_YEAR.
                    // SEVEN_DAYS or any other value leaves wds_resolution out.
                    DataResolution.ONE_MONTH -> hashMap["wds_resolution"] = ResolutionEnum.ONE_MONTH.message
                    DataResolution.THREE_MONTH -> hashMap["wds_resolution"] = ResolutionEnum.THREE_MONTH.message
                    DataResolution.ONE_YEAR -> hashMap["wds_resolution"] = ResolutionEnum.ONE_YEAR.message
                    DataResolution.SIX_MONTH ->  hashMap["wds_resolution"] = ResolutionEnum.SIX_MONTH.message
                    else -> {}
                }
            }

            Analytics.getInstance()
                ?.pushEvent(CleverTapModule.INSIGHTS,hashMap,InsightEvents.INSIGHTS_USER_SELECTED)
        }

        fun trackInfoIconTapped(infoIconSource: InfoIconSource){
            val param = HashMap<String,String>()
            param["source"] = infoIconSource.message

            Analytics.getInstance()?.pushEvent(CleverTapModule.USER,param,UserEvents.INFO_ICON_TAPPED)
        }

        /**
         * type is set only when a model is given. isPositiveStreak 1 maps to SAFE, 2 maps to
         * LOCKED, and any other value, including 0, maps to RISKY.
         */
        fun trackStreakCompare(enum: StreakEnum, email: String?, model: StreakModel?){
            val param = HashMap<String,String>()
            param["source"] = enum.message
            email?.let {
                param["buddy_identity"] = it
            }
            model?.let {
                when(it.isPositiveStreak){
                    1 ->{param["type"] = StreakEnum.SAFE.message}
                    2 ->{param["type"] = StreakEnum.LOCKED.message}
                    else ->{param["type"] = StreakEnum.RISKY.message}
                }
            }

            Analytics.getInstance()?.pushEvent(CleverTapModule.INSIGHTS,param,InsightEvents.STREAK_COMPARE_TAPPED)
        }

        /**
         * source starts as ME and is replaced by BUDDY, together with buddy_identity, when buddy
         * data is given. The resolution mapping is the same as the WDS mapping in
         * trackUserSelection.
         */
        fun trackWdsTapped(dataResolution: DataResolution,data: GetBuddyData?,wdsEnum: WDSTypeEnum){
            val hashMap = HashMap<String, String>()
            hashMap["source"] = SelectionEnum.ME.message
            hashMap["action"] = wdsEnum.message

            if(data!=null){
                hashMap["buddy_identity"] = data.userBuddyId
                hashMap["source"] = SelectionEnum.BUDDY.message
            }
            // Track WDS Resolution
            when (dataResolution) {
                DataResolution.ONE_MONTH -> hashMap["resolution"] = ResolutionEnum.ONE_MONTH.message
                DataResolution.THREE_MONTH -> hashMap["resolution"] = ResolutionEnum.THREE_MONTH.message
                DataResolution.ONE_YEAR -> hashMap["resolution"] = ResolutionEnum.ONE_YEAR.message
                DataResolution.SIX_MONTH ->  hashMap["resolution"] = ResolutionEnum.SIX_MONTH.message
                else -> {}
            }

            Analytics.getInstance()
                ?.pushEvent(CleverTapModule.INSIGHTS,hashMap,InsightEvents.WDS_TAPPED)
        }


    }

    var items: MutableList<Any> = mutableListOf()
    val wdsInsights = mutableListOf<Any>()
    val reportEntries = mutableListOf<Any>()
    val tripEntries = mutableListOf<Any>()
    val streakEntries= mutableListOf<Any>()
    val familyEntries= mutableListOf<Any>()

    val isoDateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.US)

    val buddyList = mutableListOf<Any>()
    val weekList = mutableListOf<Any>()
    val monthList = mutableListOf<Any>()

    /**
     * Returns one model per week, newest first. The first starts on the current week's Monday, and
     * each next one starts seven days earlier. Each model holds its Monday and the Sunday six days
     * later as yyyy-MM-dd strings in the default locale. longer picks the ONE_YEAR span instead of
     * THREE_MONTH for how far back to reach.
     */
    fun buildWeekRanges(longer: Boolean): List<WDSInsightsModel> {
        val inputFormat = SimpleDateFormat("yyyy-MM-dd")

        // Monday of current week
        val mondayOfCurrentWeek = Calendar.getInstance()
        // Both calendars have the same time fields cleared, so the loop compares them by date.
        // firstDayOfWeek is set before DAY_OF_WEEK so the move lands on the Monday of a
        // Monday-based week.
        mondayOfCurrentWeek.apply {
            clear(Calendar.MILLISECOND)
            clear(Calendar.SECOND)
            clear(Calendar.MINUTE)
            clear(Calendar.HOUR)
            clear(Calendar.HOUR_OF_DAY)
            firstDayOfWeek = Calendar.MONDAY
            set(Calendar.DAY_OF_WEEK, Calendar.MONDAY)
        }

        // Start date one year or three months back, moved to its Monday
        val startDate = Calendar.getInstance().apply {
            clear(Calendar.MILLISECOND)
            clear(Calendar.SECOND)
            clear(Calendar.MINUTE)
            clear(Calendar.HOUR)
            clear(Calendar.HOUR_OF_DAY)

            if (longer) {
                // The calendar unit and the amount both come from the DataResolution entry, so the
                // window length follows that enum.
                add(DataResolution.ONE_YEAR.calendarKey, -DataResolution.ONE_YEAR.days)
            } else {
                add(DataResolution.THREE_MONTH.calendarKey, -DataResolution.THREE_MONTH.days)
            }

            firstDayOfWeek = Calendar.MONDAY
            set(Calendar.DAY_OF_WEEK, Calendar.MONDAY)
        }

        val weeklyList = mutableListOf<WDSInsightsModel>()
        // This is the same object as mondayOfCurrentWeek, not a copy; the loop moves it backward
        // in place.
        val startCalendar = mondayOfCurrentWeek

        // The loop runs while the cursor is on or after startDate. If startDate's Monday lies k
        // weeks before the current Monday, k + 1 entries are built, the last one starting on
        // startDate.
        while (!startCalendar.before(startDate) || startCalendar.time == startDate.time) {
            // Week start
            val weekStartStr = inputFormat.format(startCalendar.time)

            // Week end (Sunday)
            startCalendar.add(Calendar.DAY_OF_MONTH, 6)
            val weekEndStr = inputFormat.format(startCalendar.time)

            val model = WDSInsightsModel()
            model.weekStartDate = weekStartStr
            model.weekEndDate = weekEndStr
            weeklyList.add(model)

            // Back to the week start, then 1 week back (previous Monday)
            startCalendar.add(Calendar.DAY_OF_MONTH, -6)
            startCalendar.add(Calendar.WEEK_OF_YEAR, -1)
        }

        weeklyList.size
        return weeklyList.toList()
    }

    /**
     * Returns safe (the longest streak with isPositiveStreak 1), risky (the longest with 0) and
     * the list's last entry as current. If the list is empty or holds neither kind, all three
     * slots hold one placeholder with streakValue 0, marked 1 when paid and 2 otherwise.
     */
    fun pickStreaks(
        streakList: ArrayList<StreakModel>,
        buddyData: GetBuddyData?,
        inCacheMode: Boolean
    ): Triple<StreakModel?, StreakModel?, StreakModel?> {

        // Buddy data, when present, overrides the own-account access check, and only an isPaidUser
        // of exactly "1" counts as paid.
        var paid = AppUtils.hasFullAccess()
        buddyData?.let {
            paid = buddyData.isPaidUser == "1"
        }

        val safe = streakList
            .filter { it.isPositiveStreak == 1 }
            .maxByOrNull { it.streakValue }

        val risky = streakList
            .filter { it.isPositiveStreak == 0 }
            .maxByOrNull { it.streakValue }

        val currentStreak = streakList.lastOrNull()

        // One of safe or risky can still be null here. For example, entries with isPositiveStreak
        // 1 and streakValue 3 and 7, and none with 0, give safe as the 7 entry, risky as null, and
        // current as the last entry.
        if(streakList.isNotEmpty() && (safe!=null || risky!=null)){
            return Triple(safe,risky,currentStreak)
        }

        val streakModel = StreakModel()
        streakModel.streakValue = 0
        streakModel.isPositiveStreak = if (paid) 1 else 2

        // The placeholder is appended to the caller's own list only when that list was empty and
        // not in cache mode. A non-empty list holding only other isPositiveStreak values is left
        // unchanged.
        if(streakList.isEmpty() && !inCacheMode)
            streakList.add(streakModel)

        return Triple(streakModel, streakModel, streakModel)
    }

    /**
     * These formatters are shared fields; normalizeDate sets their time zones on every call.
     */
    val utcDateTimeFormat =
        SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US)

    val localDateFormat =
        SimpleDateFormat("yyyy-MM-dd", Locale.US)

    /**
     * Parses a "yyyy-MM-dd HH:mm:ss" string as UTC and formats it as a date in the device's
     * current time zone. It then parses that date back to local midnight and passes the millis to
     * AppUtils.formatDate with "yyyy-MM-dd". Because the day is taken in local time, a UTC time
     * late in the evening can become the next day in a zone ahead of UTC.
     */
    fun normalizeDate(input: String?): String {
        var normalizedDate: String
            try {
                // Convert string to UTC date-time
                utcDateTimeFormat.timeZone = TimeZone.getTimeZone("UTC")
                val utcDateTime = utcDateTimeFormat.parse(input)

                // Convert to local date-only
                localDateFormat.timeZone = Calendar.getInstance().timeZone
                if (utcDateTime != null) {
                    normalizedDate = AppUtils.formatDate(localDateFormat.parse(localDateFormat.format(
                        utcDateTime
                    ))!!.time, "yyyy-MM-dd")
                }else{
                    normalizedDate = AppUtils.formatDate(Date().time, "yyyy-MM-dd")
                }
            } catch (e: Exception) {
                // Any exception, including one from text that does not parse, falls back to
                // today's date, as a null parse result does.
                e.printStackTrace()
                if (e.message != null){
                }
                normalizedDate= AppUtils.formatDate(Date().time, "yyyy-MM-dd")
            }


        return normalizedDate
    }


    /**
     * Holds 24 "#RRGGBB" strings in a fixed order, grouped as the comments below mark.
     */
    val chartColors = listOf(
        "#FF7F0E",
        "#17BECF",
        "#E6C047",

        // 1. Strong primary
        "#9467BD", // Purple
        "#154054",

        // 2. Complementary pop
        "#1F77B4", // Blue
        "#8C564B", // Brown
        "#D42BA1",

        // 3. Cool mid-tones
        "#8F8877", // Gray
        "#AEC7E8", // Light Blue
        "#516B7C",

        // 4. Warm & soft
        "#C49C94", // Warm Bronze
        "#70CCC6",
        "#B29D5B", // Beige
        "#F2BAA5",

        // 5. Metallic & calm
        "#393B79", // Dark Blue
        "#1F7377",
        "#6B6ECF", // Soft Indigo

        // 6. Extended palette
        "#9C9EDE", // Light Violet
        "#BC80BD", // Lavender
        "#C68B56",
        "#B3DE69",
        "#609FAF", // Teal Blue
        "#486259"  // Greenish Gray
    )

}
