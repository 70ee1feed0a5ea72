/*
 * Describes a permission's time period by a start index, start and end times, an end time value
 * that defaults to "1", and an optional carpool permission. equals compares the strings
 * case-insensitively and treats the carpool parts as matching only when both are null or both are
 * equal. hashCode sums the parts' hashes, using 0 for a missing carpool permission.
 */
package com.bellezo.app.framework.buddylocationpermission

import java.io.Serializable

import kotlin.jvm.JvmField

import unnamed.AlternateNames

/**
 * Class represents the time period permission class.
 */
class TimePeriodPermissionClass : Serializable {

    @AlternateNames("car_pool_permission")
    @JvmField
    var carPoolPermission: CarpoolPermissionClass? = null

    @AlternateNames("start_time_index")
    @JvmField
    var startTimeIndex = ""

    @AlternateNames("start_time")
    @JvmField
    var startTime: String = ""

    @AlternateNames("end_time_value")
    @JvmField
    var endTimeValue: String = "1"

    @AlternateNames("end_time")
    @JvmField
    var endTime: String = ""

    override fun equals(other: Any?): Boolean {
        if (other !is TimePeriodPermissionClass) {
            return false
        }
        val tppc = other
        if (!tppc.startTimeIndex.equals(startTimeIndex, ignoreCase = true)) {
            return false
        }
        if (!tppc.startTime.equals(startTime, ignoreCase = true)) {
            return false
        }
        if (!tppc.endTime.equals(endTime, ignoreCase = true)) {
            return false
        }
        // Both null passes. This one non-null and equal through CarpoolPermissionClass.equals
        // passes. A null on only one side fails, including this non-null with the other null,
        // because that equals rejects null.
        if (carPoolPermission == null && tppc.carPoolPermission == null) {
            // If both null, then ok
        } else if (carPoolPermission != null && carPoolPermission == tppc.carPoolPermission) {
            // If both non null and equal, then ok too
        } else {
            // If any other condition, not equal
            return false
        }

        // The end time value is checked last, ignoring case like the other strings.
        return if (!tppc.endTimeValue.equals(endTimeValue, ignoreCase = true)) {
            false
        } else true
    }

    override fun hashCode(): Int {
        var result = carPoolPermission?.hashCode() ?: 0
        result += startTimeIndex.hashCode()
        result += startTime.hashCode()
        result += endTime.hashCode()
        result += endTimeValue.hashCode()
        return result
    }
}
