package velretor.com.blellibrary.clever

/**
 * Units a reports calendar view can switch between; KMS is labelled "KMs".
 */
enum class ReportsCalendarViewChanges(var message: String) {
    MINUTES("Minutes"),
    MILES("Miles"),
    KMS("KMs")
}
