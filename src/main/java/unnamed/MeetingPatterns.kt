package unnamed

import java.util.regex.Pattern

/**
 * Links of the online meeting platforms that a calendar event's text may hold; the calendar scan
 * takes the first link found as the meeting's location and the platform as its bridge.
 */
object MeetingPatterns {
    @JvmField
    val WEBEX: Pattern = Pattern.compile("https?://[\\w.-]*webex\\.com/[^\\s\"'<>]*", Pattern.CASE_INSENSITIVE)

    @JvmField
    val GOTO_MEETING: Pattern = Pattern.compile("https?://[\\w.-]*(gotomeeting\\.com|gotomeet\\.me)/[^\\s\"'<>]*", Pattern.CASE_INSENSITIVE)

    @JvmField
    val ZOOM: Pattern = Pattern.compile("https?://[\\w.-]*zoom\\.us/[^\\s\"'<>]*", Pattern.CASE_INSENSITIVE)

    @JvmField
    val MICROSOFT_TEAMS: Pattern = Pattern.compile("https?://teams\\.microsoft\\.com/[^\\s\"'<>]*", Pattern.CASE_INSENSITIVE)

    @JvmField
    val GOOGLE_MEET: Pattern = Pattern.compile("https?://meet\\.google\\.com/[^\\s\"'<>]*", Pattern.CASE_INSENSITIVE)
}
