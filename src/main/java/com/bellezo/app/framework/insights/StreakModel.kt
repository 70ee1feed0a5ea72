/*
 * Describes one streak: a positive-streak flag stored as an Int, the streak value, and the trip
 * strings that make it up.
 */
package com.bellezo.app.framework.insights

import java.io.Serializable

import unnamed.AlternateNames

class StreakModel : Serializable {
    @AlternateNames("isPositiveStreak")
    @JvmField
    var isPositiveStreak: Int = 0

    @AlternateNames("streakValue")
    @JvmField
    var streakValue: Int = 0

    @AlternateNames("trips")
    @JvmField
    var trips: ArrayList<String> = ArrayList()
}
