/*
 * Pairs a permission status string with a TimePeriodPermissionClass. equals ignores case in the
 * status and passes the time period to its own equals. clone is the shallow Object.clone copy, so
 * a clone shares the same TimePeriodPermissionClass instance with its original until that field is
 * reassigned.
 */
package com.bellezo.app.framework.buddylocationpermission

import java.io.Serializable

import kotlin.jvm.JvmField

import unnamed.AlternateNames

/**
 * Class represent buddy location permission class.
 */
class BuddyLocationPermissionClass : Serializable, Cloneable {

    @AlternateNames("location_permission_status")
    @JvmField
    var locationPermissionStatus = "0"

    @AlternateNames("time_period")
    @JvmField
    var timePeriodPermissionClass = TimePeriodPermissionClass()

    public override fun clone(): BuddyLocationPermissionClass {
        return try {
            super.clone() as BuddyLocationPermissionClass
        } catch (e: CloneNotSupportedException) {
            // Since the class implements Cloneable, super.clone() does not throw here; the checked
            // exception is turned into an error only to satisfy the signature.
            throw AssertionError()
        }
    }

    override fun equals(other: Any?): Boolean {
        if (other !is BuddyLocationPermissionClass) {
            return false
        }
        val blpc = other
        return (blpc.locationPermissionStatus.equals(locationPermissionStatus, ignoreCase = true)
                && blpc.timePeriodPermissionClass == timePeriodPermissionClass)
    }

    /**
     * Adds the status hash and the time period hash.
     */
    override fun hashCode(): Int {
        var result = locationPermissionStatus.hashCode()
        result += timePeriodPermissionClass.hashCode()
        return result
    }
}
