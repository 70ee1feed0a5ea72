/*
 * Holds one member's name and contact with two flags.
 */
package com.bellezo.app.framework

import kotlin.jvm.JvmField
import unnamed.AlternateNames

class AddPlanMember {

    @AlternateNames("name")
    @JvmField
    var name: String = ""

    @AlternateNames("contact")
    @JvmField
    var contact: String = ""

    /**
     * Both flags are strings defaulting to "0" rather than booleans, so readers compare text.
     */
    @AlternateNames("is_for_remove")
    @JvmField
    var isForRemove: String = "0"

    @AlternateNames("custom_user")
    @JvmField
    var customUser: String = "0"

}
