/*
 * Bus message carrying a wide buddy status snapshot: ids, trip times, coordinates, battery, speed,
 * permission and visibility values, plus a nullable BuddySOSModel. Nearly every value is a String,
 * numeric and flag-like ones included, so receivers must parse them. Unset defaults vary between
 * null, "", "0", "0.0" and "-1".
 */
package com.bellezo.app.eventbus.messages

import com.bellezo.app.framework.sosresponse.BuddySOSModel

import kotlin.jvm.JvmField

class RefreshBuddyDetailFromPullModel : BusMessage() {

    @JvmField
    var isSrEnabled: String? = null

    @JvmField
    var isSpeedAndSpeedLimit: String? = null

    @JvmField
    var speedLimit: String? = null

    @JvmField
    var buddySOSModel: BuddySOSModel? = null

    @JvmField
    var roadInfo: String? = null

    @JvmField
    var nearbyInfo: String? = null

    @JvmField
    var buddyId: String = ""

    @JvmField
    var userBuddyId: String = ""

    @JvmField
    var isSpeedOnly: String? = null

    @JvmField
    var drivingModeType: String? = null

    /**
     * The only Boolean field; every other scalar here is carried as text.
     */
    @JvmField
    var isNeedToCallUnReadTripAPI: Boolean = false

    @JvmField
    var userType: String = ""

    /**
     * Defaults to "0" rather than empty, so a blank check will not detect an unset value.
     */
    @JvmField
    var visibleStatus: String = "0"

    @JvmField
    var busyMode: String = ""

    @JvmField
    var mainPermissionStatus: String = ""

    @JvmField
    var tripStartTime: String = ""

    @JvmField
    var tripEndTime: String = ""

    @JvmField
    var locationUpdateTime: String = ""

    @JvmField
    var carName: String = ""

    @JvmField
    var UUID: String = ""

    /**
     * Coordinates default to the text "0.0", unlike the live pair below, which default to empty.
     */
    @JvmField
    var latitude: String = "0.0"

    @JvmField
    var longitude: String = "0.0"

    @JvmField
    var course: String = "0.0"

    @JvmField
    var isWifiEnable: String = ""

    @JvmField
    var batteryPercentage: String = ""

    @JvmField
    var carSpeed: String = ""
    @JvmField
    var tripUnreadNotificationCount: String = "0"

    @JvmField
    var isRequestedCheckIn: String = "0"

    /**
     * The only field defaulting to "-1", so it differs from the "0"-defaulted flags.
     */
    @JvmField
    var safetyPermissionStatus: String = "-1"

    @JvmField
    var isGoInvisible: String = "0"

    @JvmField
    var isPaidUser: String = "0"

    @JvmField
    var customUser: String = "0"

    @JvmField
    var appUninstalled: String = "0"

    @JvmField
    var isAlwaysVisible: String = ""

    @JvmField
    var mainPermissionAlwaysVisibleByBuddy: String = ""

    @JvmField
    var liveLatitude: String = ""

    @JvmField
    var liveLongitude: String = ""

    @JvmField
    var liveLocationUpdateTime: String = ""

    @JvmField
    var tripEndLatitude: String = ""

    @JvmField
    var tripEndLongitude: String = ""

    @JvmField
    var currentDrivingMode: String = "0"

    @JvmField
    var currentState: String = "0"
}
