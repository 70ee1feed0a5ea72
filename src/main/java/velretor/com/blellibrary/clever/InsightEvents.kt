package velretor.com.blellibrary.clever

/**
 * Insight events with labels and an isEnable flag; every entry starts enabled.
 */
enum class InsightEvents(var message: String, var isEnable: Boolean) {

        INSIGHTS_USER_SELECTED("Insights User Selected", true),
        STREAK_TAPPED("Streak Tapped", true),
        WDS_TAPPED("WDS Tapped", true),
        REPORTS_TAPPED("Reports Tapped", true),
        EXPORT_TRIPS_DATA_BUTTON_TAPPED("Export Trips Data Button Tapped", true),
        INSIGHTS_FAMILY_TAPPED("Insights Family Tapped", true),
        STREAK_COMPARE_TAPPED("Streak Compare Tapped", true),
        REPORTS_CALENDAR_VIEW_CHANGED("Reports Calendar View Changed", true)
}
