/*
 * Groups a buddy location permission with two visibility flags for sharing a location.
 */
package com.bellezo.app.framework

import com.bellezo.app.framework.buddylocationpermission.BuddyLocationPermissionClass
import kotlin.jvm.JvmField
import unnamed.AlternateNames

class SendShareLocationRequestClass {
    @AlternateNames("buddyLocationPermissionByMeClass")
    @JvmField var buddyLocationPermissionByMeClass: BuddyLocationPermissionClass? = null

    /**
     * Both flags start false.
     */
    @AlternateNames("isDefaultMySpeedAndSpeedLimit")
    @JvmField var isDefaultMySpeedAndSpeedLimit = false

    @AlternateNames("myAlwaysVisible")
    @JvmField var myAlwaysVisible = false
}
