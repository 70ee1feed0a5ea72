/*
 * Pairs a week's start and end date strings with that week's trip statistics.
 */
package com.bellezo.app.framework.insights

data class WeekListModel(
    val startDate: String,
    val endDate: String,
    val weekStats: WeeklyTripStats
)
