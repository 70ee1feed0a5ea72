/*
 * Holds trip totals and last‑7‑days duration and distance as mutable Doubles.
 */
package com.bellezo.app.framework

data class CtDebugTripDataModel(
    var totalTripDuration: Double,
    var totalTripMile: Double,
    var last7DaysDuration: Double,
    var last7DaysDistance: Double
) {
}
