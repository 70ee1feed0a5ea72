/*
 * Holds weekly distance and minute totals and averages. Each value is nullable, so callers must
 * handle a missing value.
 */
package com.bellezo.app.framework.insights

data class WeeklyTripStats(
    val totalDistance: Double?,
    val totalMinutes: Double?,
    val averageDistance: Double?,
    val averageMinutes: Double?
)
