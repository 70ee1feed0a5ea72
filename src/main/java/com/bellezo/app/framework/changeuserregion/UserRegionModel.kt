/*
 * Holds a region reply: a message, the region, and a mile-unit flag, all strings defaulting to
 * empty.
 */
package com.bellezo.app.framework.changeuserregion

import java.io.Serializable
import kotlin.jvm.JvmField
import unnamed.AlternateNames

class UserRegionModel : Serializable {
    @JvmField
    @AlternateNames("msg")
    var msg: String = ""

    @JvmField
    @AlternateNames("user_region")
    var userRegion: String = ""

    /**
     * This flag is text, not a Boolean, so callers compare its string value.
     */
    @JvmField
    @AlternateNames("is_distance_unit_mile")
    var isDistanceUnitMile: String = ""
}
