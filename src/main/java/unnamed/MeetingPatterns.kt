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

    // The meeting details AppUtilities reads out of an invite's text: the access code and host
    // key after their labels, and the dial-in numbers. The labels are matched on lowercased text.
    @JvmField
    val ACCESS_CODE: Pattern = Pattern.compile("(access code|meeting number|meeting id)\\s*:?\\s*\\d[\\d\\s-]*\\d", Pattern.CASE_INSENSITIVE)

    @JvmField
    val ACCESS_CODE_LABEL: Pattern = Pattern.compile("(access code|meeting number|meeting id)\\s*:?")

    @JvmField
    val HOST_KEY: Pattern = Pattern.compile("host key\\s*:?\\s*\\d[\\d\\s-]*\\d", Pattern.CASE_INSENSITIVE)

    @JvmField
    val HOST_KEY_LABEL: Pattern = Pattern.compile("hostkey:?")

    @JvmField
    val CLEANUP: Pattern = Pattern.compile("\\s|-|%20")

    @JvmField
    val PHONE_NUMBER: Pattern = Pattern.compile("\\+?\\d(?:[\\d ()-]|%20){7,}\\d")
}
