/*
 * Stores a carpool window as start and end dates, two from/to time pairs and a list of selected
 * days, all held as strings. equals compares the six string fields case-insensitively and returns
 * false at the first mismatch, then compares selectedDays as an ordered list. hashCode adds the
 * seven fields' hashes together.
 */
package com.bellezo.app.framework.buddylocationpermission

import java.io.Serializable

import kotlin.jvm.JvmField

import unnamed.AlternateNames

/**
 * Class represents the carpool permission class.
 */
class CarpoolPermissionClass : Serializable {

    @AlternateNames("start_date")
    @JvmField
    var startDate: String = ""

    @AlternateNames("end_date")
    @JvmField
    var endDate: String = ""

    @AlternateNames("first_from_time")
    @JvmField
    var firstFromTime: String = ""

    @AlternateNames("first_to_time")
    @JvmField
    var firstToTime: String = ""

    @AlternateNames("second_from_time")
    @JvmField
    var secondFromTime: String = ""

    @AlternateNames("second_to_time")
    @JvmField
    var secondToTime: String = ""

    @AlternateNames("selected_days")
    @JvmField
    var selectedDays: ArrayList<String> = ArrayList()

    /**
     * Null and any other type fail this check and return false.
     */
    override fun equals(other: Any?): Boolean {
        if (other !is CarpoolPermissionClass) {
            return false
        }
        val cpc = other
        if (!cpc.startDate.equals(startDate, ignoreCase = true)) {
            return false
        }
        if (!cpc.endDate.equals(endDate, ignoreCase = true)) {
            return false
        }
        if (!cpc.firstFromTime.equals(firstFromTime, ignoreCase = true)) {
            return false
        }
        if (!cpc.firstToTime.equals(firstToTime, ignoreCase = true)) {
            return false
        }
        if (!cpc.secondFromTime.equals(secondFromTime, ignoreCase = true)) {
            return false
        }
        // This is the last string check; if it passes, the result is the list comparison, which
        // needs the same days in the same order, so [Mon, Tue] and [Tue, Mon] compare unequal.
        return if (!cpc.secondToTime.equals(secondToTime, ignoreCase = true)) {
            false
        } else cpc.selectedDays == selectedDays
    }

    override fun hashCode(): Int {
        var result = startDate.hashCode()
        result += endDate.hashCode()
        result += firstFromTime.hashCode()
        result += firstToTime.hashCode()
        result += secondFromTime.hashCode()
        result += secondToTime.hashCode()
        result += selectedDays.hashCode()
        return result
    }
}
