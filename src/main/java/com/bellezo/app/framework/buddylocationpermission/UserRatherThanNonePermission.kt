package com.bellezo.app.framework.buddylocationpermission

import java.io.Serializable

import unnamed.AlternateNames

/**
 * Class represents how many buddies a location is shared with and the allowed maximum.
 */
class UserRatherThanNonePermission : Serializable {

    @AlternateNames("shared_with_buddies_cnt")
    var sharedWithBuddiesCnt: Int = 0

    /**
     * Starts at -1 until a real limit is set.
     */
    @AlternateNames("max_allowed_cnt")
    var maxAllowedCnt: Int = -1
}
