/*
 * Holds one buddy entry (id, display name and persona id) that sorts by name and matches either by
 * buddy id or by the other entry's persona. The four check flags are read only inside equals.
 * Setting a flag on an instance changes which entries that instance's equals accepts; it does not
 * change its own data.
 */
package com.bellezo.app.framework.changebusymode

import com.bellezo.app.helper.Constant
import java.io.Serializable
import kotlin.jvm.JvmField
import unnamed.AlternateNames

class BuddyDataModel :
    Serializable, Comparable<BuddyDataModel> {

    @AlternateNames("driving_mode_user_buddy_id")
    @JvmField
    var drivingModeUserBuddyId: String = ""

    @AlternateNames("driving_mode_user_buddy_name")
    @JvmField
    var drivingModeUserBuddyName: String = ""

    @AlternateNames("persona_id")
    var personaId: String = ""

    /**
     * Names are compared ignoring case, so "alice" sorts before "Bob", and names that differ only
     * in case compare as 0.
     */
    override fun compareTo(other: BuddyDataModel): Int {
        return drivingModeUserBuddyName.compareTo(
            other.drivingModeUserBuddyName,
            ignoreCase = true
        )
    }

    // When a check flag is set, equality matches the other model's persona instead of the buddy id.
    override fun equals(other: Any?): Boolean {

        // A null or a non-buddy object never matches.
        if (null == other) return false

        if (other !is BuddyDataModel) return false

        // Only this instance's flags are tested, in the fixed order teen, non-driver, parent,
        // adult, so if several are set, only the first one counts.
        return if (isCheckTeen) {
            other.personaId == Constant.PersonaID.TEEN_DRIVER.id.toString()
        } else if (isCheckNonDriver) {
            other.personaId == Constant.PersonaID.NON_DRIVER.id.toString()
        } else if (isCheckParent) {
            // Any of the three parent personas counts as a match.
            other.personaId == Constant.PersonaID.PARENT_OF_NEW_DRIVER.id.toString()
            ||
            other.personaId == Constant.PersonaID.PARENT_OF_NON_DRIVER.id.toString()
            ||
            other.personaId == Constant.PersonaID.PARENT_OF_NON_AND_NEW_DRIVER.id.toString()
        } else if (isCheckAdult) {
            other.personaId == Constant.PersonaID.ADULT_DRIVER.id.toString()
        } else {
            // With no flag set, only the buddy ids are compared; names and personas are ignored.
            other.drivingModeUserBuddyId == drivingModeUserBuddyId
        }

    }


    override fun hashCode(): Int {
        // The hash uses only the buddy id, the same field the unflagged branch of equals compares.
        return drivingModeUserBuddyId.hashCode()
    }


    @JvmField
    var isCheckNonDriver: Boolean = false

    @JvmField
    var isCheckTeen: Boolean = false

    @JvmField
    var isCheckAdult: Boolean = false

    @JvmField
    var isCheckParent: Boolean = false

}
