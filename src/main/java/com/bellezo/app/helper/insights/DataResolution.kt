package com.bellezo.app.helper.insights

import java.util.Calendar

/**
 * Each entry pairs a day count with the Calendar field used to step through the period and a
 * separate report key.
 */
enum class DataResolution(
    var days: Int,
    var calendarKey: Int,
    var reportKey: Int
) {
    SEVEN_DAYS(6, Calendar.DAY_OF_MONTH, 7),
    ONE_MONTH(4, Calendar.WEEK_OF_YEAR, 30),
    THREE_MONTH(11, Calendar.WEEK_OF_YEAR, 12),
    SIX_MONTH(23, Calendar.WEEK_OF_YEAR, 23),
    ONE_YEAR(1, Calendar.YEAR, 13)
}
