/*
 * Describes one family member for insights: profile fields, streak lists, weekly chart data and
 * paid status, each tagged with an AlternateNames key. Identity rests on userId alone, so a set or
 * distinct() keeps one record per member even if its other data differs.
 */
package com.bellezo.app.framework.insights

import unnamed.AlternateNames

import java.io.Serializable

class FamilyInsightDataModel : Serializable {
    @AlternateNames("user_id")
    @JvmField
    var userId: String = ""

    @AlternateNames("profile_pic")
    @JvmField
    var profilePic: String = ""

    @AlternateNames("name")
    @JvmField
    var name: String = ""

    /**
     * Starts at -1 rather than 0, so a fresh object can be told apart from one whose value was set
     * to 0.
     */
    @AlternateNames("isCurrentPositiveStreak")
    @JvmField
    var isCurrentPositiveStreak: Int = -1

    @AlternateNames("currentStreak")
    @JvmField
    var currentStreak: Int = 0

    @Transient
    var isSelected: Boolean = false

    @AlternateNames("currentTripStreak")
    @JvmField
    var currentTripStreak: ArrayList<String> = ArrayList()

    @AlternateNames("streak_data")
    @JvmField
    var streakData: ArrayList<StreakModel> = ArrayList()

    @AlternateNames("chart_wds_data")
    @JvmField
    var chartWDSData: ArrayList<FamilyInsightWDSModel> = ArrayList()

    @AlternateNames("color")
    @JvmField
    var color: String = ""

    @AlternateNames("is_paid_user")
    @JvmField
    var isUserPaid: String = "0"

    override fun equals(obj: Any?): Boolean {
        if (obj == null) {
            return false
        }
        if (obj !is FamilyInsightDataModel) {
            return false
        }
        return obj.userId == userId
    }

    override fun hashCode(): Int {
        return userId.hashCode()
    }

}
