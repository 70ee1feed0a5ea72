/*
 * Response whose data payload tells whether the user is already subscribed, with buddy ids,
 * profile picture and driving mode.
 */
package com.bellezo.app.framework

import kotlin.jvm.JvmField
import unnamed.AlternateNames

class CheckAlreadyInPlanResponse : BaseModelClass() {

    /**
     * Starts as a pre-built empty instance, so readers need no null check.
     */
    @AlternateNames("data")
    @JvmField
    var checkAlreadyInPlanClass: CheckAlreadyInPlanClass = CheckAlreadyInPlanClass()

    class CheckAlreadyInPlanClass {

        // String flag that defaults to "0" rather than a boolean.
        @AlternateNames("is_already_subscribed")
        @JvmField
        var isAlreadySubscribed: String = "0"


        @AlternateNames("profile_pic")
        @JvmField
        var profile_pic: String = ""


        @AlternateNames("buddy_persona_id")
        @JvmField
        var buddyPersonaId: String = ""


        @AlternateNames("user_buddy_id")
        @JvmField
        var userBuddyId: String = ""

        @AlternateNames("is_non_otozen_user")
        @JvmField
        var isNonOtozenUser: String = ""

        // Only nullable field here; the others default to "0" or empty strings.
        @AlternateNames("driving_mode_type")
        @JvmField
        var drivingModeType: String? = null

    }

}
