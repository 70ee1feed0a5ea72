/*
 * Holds an alert record with a last play time, a buddy id, and a speed limit and unit flag kept as
 * text. Equality and hashing use only userBuddyId, so a set holds at most one record per id.
 */
package com.bellezo.app.framework

import kotlin.jvm.JvmField
import unnamed.AlternateNames

class PhoneAndHighSpeedAlertResponse {
    @AlternateNames("last_play_time")
    @JvmField
    var lastPlayedTime : Long = 0

    @AlternateNames("user_buddy_id")
    @JvmField
    var userBuddyId : String = ""

    @AlternateNames("speed_limit")
    @JvmField
    var speedLimit : String = ""

    @AlternateNames("is_mile")
    @JvmField
    var isMile : String = ""

    override fun equals(other: Any?): Boolean {
        if (other == null)
            return false
        if (other !is PhoneAndHighSpeedAlertResponse)
            return false
        return (other.userBuddyId == userBuddyId)
    }

    override fun hashCode(): Int {
        return userBuddyId.hashCode()
    }
}
