/*
 * Keeps a user's spotlight-done flags, an emergency-contact flag and a trip animation count, all
 * as nullable strings. Equality and hashing both cover all eleven fields, so two instances match
 * only when every value agrees, with null equal to null.
 */
package com.bellezo.app.framework

class UserPreferences {
    /**
     * Because the name has the is prefix and no JvmField, Java sees isFamilyTabSpotlightDone() and
     * setFamilyTabSpotlightDone(); the other is-named flags follow the same pattern.
     */
    var isFamilyTabSpotlightDone: String? = null
    var isLiveBuddySpotlightDone: String? = null
    var isMeDetailsSpotlightDone: String? = null
    var isMyTripDetailsSpotlightDone: String? = null
    var isMyTripSRSDDetailsSpotlightDone: String? = null
    var isBuddyPastTripDetailsSpotlightDone: String? = null
    var isNotifyMeTabSpotlightDone: String? = null
    var isSOSSpotlightDone: String? = null
    var isMyProfileSpotlightDone: String? = null
    var isEmergencyContactAdded: String? = null
    /**
     * tripAutoAnimationCount is text rather than a number, so any code that counts with it must
     * parse it and handle null.
     */
    var tripAutoAnimationCount: String? = null

    /**
     * Compares each of the eleven fields with ==, which is a null-safe equals for nullable
     * strings. A new field must be added both here and in hashCode to keep the two in step.
     */
    override fun equals(o: Any?): Boolean {
        if (this === o) return true
        if (o !is UserPreferences) return false
        val that = o
        return isFamilyTabSpotlightDone == that.isFamilyTabSpotlightDone
                && isLiveBuddySpotlightDone == that.isLiveBuddySpotlightDone
                && isMeDetailsSpotlightDone == that.isMeDetailsSpotlightDone
                && isMyTripDetailsSpotlightDone == that.isMyTripDetailsSpotlightDone
                && isMyTripSRSDDetailsSpotlightDone == that.isMyTripSRSDDetailsSpotlightDone
                && isBuddyPastTripDetailsSpotlightDone == that.isBuddyPastTripDetailsSpotlightDone
                && isNotifyMeTabSpotlightDone == that.isNotifyMeTabSpotlightDone
                && isSOSSpotlightDone == that.isSOSSpotlightDone
                && isMyProfileSpotlightDone == that.isMyProfileSpotlightDone
                && isEmergencyContactAdded == that.isEmergencyContactAdded
                && tripAutoAnimationCount == that.tripAutoAnimationCount
    }

    /**
     * Folds the fields in order as result = 31 * result + hash, with null counting as 0. When
     * every field is null the result is 0. When only the first field is set, with hash h, the
     * result is h times 31 to the tenth power, wrapping on Int overflow.
     */
    override fun hashCode(): Int {
        var result = isFamilyTabSpotlightDone?.hashCode() ?: 0
        result = 31 * result + (isLiveBuddySpotlightDone?.hashCode() ?: 0)
        result = 31 * result + (isMeDetailsSpotlightDone?.hashCode() ?: 0)
        result = 31 * result + (isMyTripDetailsSpotlightDone?.hashCode() ?: 0)
        result = 31 * result + (isMyTripSRSDDetailsSpotlightDone?.hashCode() ?: 0)
        result = 31 * result + (isBuddyPastTripDetailsSpotlightDone?.hashCode() ?: 0)
        result = 31 * result + (isNotifyMeTabSpotlightDone?.hashCode() ?: 0)
        result = 31 * result + (isSOSSpotlightDone?.hashCode() ?: 0)
        result = 31 * result + (isMyProfileSpotlightDone?.hashCode() ?: 0)
        result = 31 * result + (isEmergencyContactAdded?.hashCode() ?: 0)
        result = 31 * result + (tripAutoAnimationCount?.hashCode() ?: 0)
        return result
    }

}
