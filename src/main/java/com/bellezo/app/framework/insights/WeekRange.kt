/*
 * Holds a week's start and end dates as strings, compared by value.
 */
package com.bellezo.app.framework.insights

data class WeekRange(
    val startDate: String,
    val endDate: String
)
