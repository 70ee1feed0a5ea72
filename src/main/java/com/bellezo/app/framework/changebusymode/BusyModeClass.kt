/*
 * Holds the user's busy-mode state and account settings as a SaveUserData subtype, with each field
 * bound to a snake_case key through AlternateNames. Every list starts as its own empty ArrayList
 * and most strings start empty, so a missing key leaves a usable empty value rather than null.
 * Several numeric-looking values, such as thresholds, confidences and expiry times, are held as
 * text, and callers must parse them.
 */
package com.bellezo.app.framework.changebusymode

import com.bellezo.app.framework.PhoneAndHighSpeedAlertResponse
import com.bellezo.app.framework.SaveUserData
import com.bellezo.app.framework.choosedestinationlocation.LocationClassResponse
import com.bellezo.app.helper.Constant.DrivingModeType
import com.bellezo.app.helper.Constant.MemberShipType
import com.bellezo.app.triproomdao.mytripmodel.ReportedSpeedLimit
import kotlin.jvm.JvmField
import unnamed.AlternateNames

class BusyModeClass : SaveUserData() {

    @JvmField
    @AlternateNames("isFromLocationUpdate")
    var isFromLocationUpdate: Boolean = false

    /**
     * The plan code is the only nullable field, so readers must handle null here.
     */
    @JvmField
    @AlternateNames("plan_code")
    var planCode: String? = null

    @AlternateNames("busy_mode")
    @JvmField
    var busyMode: String = ""

    @AlternateNames("UUID")
    @JvmField
    var UUID: String = ""

    /**
     * These entries follow BuddyDataModel's rules for sorting by name and for equality, which
     * matches by id or by persona.
     */
    @AlternateNames("buddy_data")
    @JvmField
    var buddyData: ArrayList<BuddyDataModel> = ArrayList()

    @AlternateNames("my_location")
    @JvmField
    var myLocation: ArrayList<LocationClassResponse> = ArrayList()

    @AlternateNames("others_buddy_location")
    @JvmField
    var othersBuddyLocation: ArrayList<LocationClassResponse> = ArrayList()

    @AlternateNames("custom_location")
    @JvmField
    var customLocationList: ArrayList<LocationClassResponse> = ArrayList()

    @AlternateNames("speed_limit_user_list")
    @JvmField
    var speedLimitGrantedUserList: ArrayList<String> = ArrayList()

    @AlternateNames("save_trip_expire_time")
    @JvmField
    var saveTripExpireTime: String = ""

    /**
     * The confidence is held as a string, and an empty value means none was supplied.
     */
    @AlternateNames("crash_detection_confidence")
    @JvmField
    var crashDetectionConfidence: String = ""

    @AlternateNames("speed_alert_threshold_duration")
    @JvmField
    var speedAlertThresholdDuration: String = ""

    /**
     * The membership type defaults to the FREE id until a response sets it.
     */
    @AlternateNames("membership_type")
    @JvmField
    var membershipType: String = MemberShipType.FREE.id

    @AlternateNames("reported_speed_limit")
    @JvmField
    var reportedSpeedLimit: ArrayList<ReportedSpeedLimit> = ArrayList()

    @AlternateNames("phone_usage_alerts_list")
    @JvmField
    var phoneUsageAlertList: ArrayList<PhoneAndHighSpeedAlertResponse> = ArrayList()

    @AlternateNames("high_speed_alerts_list")
    @JvmField
    var highSpeedAlertList: ArrayList<PhoneAndHighSpeedAlertResponse> = ArrayList()

    /**
     * The driving mode type defaults to the NONE id until a response sets it.
     */
    @AlternateNames("driving_mode_type")
    @JvmField
    var drivingModeType: String = DrivingModeType.NONE.id

    @AlternateNames("auto_pull_trip_log")
    @JvmField
    var autoPullTripLog: ArrayList<String> = ArrayList()

    @AlternateNames("noon_light_info")
    @JvmField
    var noonLightInfo: String = ""

    @AlternateNames("onboarding_paywall_info")
    @JvmField
    var onboardingPaywallInfo: String = ""

    @AlternateNames("app_paywall_info")
    @JvmField
    var appPaywallInfo: String = ""

}
