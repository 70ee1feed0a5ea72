package com.bellezo.app.helper.insights

import java.util.Calendar

/**
 * Groups the insight screens' types: the chart resolutions, the weekly drive score kinds and whose
 * insights are shown.
 */
object InsightHelper {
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

    enum class WDSType(val id: Int) {
        NONE(0),
        DRIVE_SCORE(1),
        SPEEDING(2),
        PHONE_USAGE(3);

        companion object {
            /**
             * Unknown ids fall back to NONE instead of throwing, so stored or remote ids outside this
             * table are tolerated.
             */
            fun getTypeById(typeId: Int): WDSType =
                values().find { it.id == typeId } ?: NONE
        }
    }

    enum class InsightTypes(val id: Int) {
        INSIGHT_TYPE_ME(0),
        INSIGHT_TYPE_FRIEND(1)
    }
}
