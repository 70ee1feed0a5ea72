/*
 * Model of one buddy entry, built from fields tagged with response keys plus client-only flags
 * that have no tag. Most server values are strings holding numbers or "0"/"1" flags, with defaults
 * so an unset field still has a usable value. The untagged isCheck flags choose how equals and
 * hashCode match, so one probe object with a single flag set can locate entries in a list by
 * different keys. compareTo sorts by the first word of the name, and clone makes shallow copies.
 */
package com.bellezo.app.framework.getbuddy;

import androidx.annotation.NonNull;

import com.bellezo.app.framework.buddylocationpermission.BuddyLocationPermissionClass;
import com.bellezo.app.framework.buddylocationpermission.UserRatherThanNonePermission;
import com.bellezo.app.framework.sosresponse.BuddySOSModel;
import com.bellezo.app.helper.Constant.MemberShipType;
import com.bellezo.app.helper.Constant.PersonaID;

import java.io.Serializable;

import org.jetbrains.annotations.NotNull;

import unnamed.AlternateNames;
import unnamed.AppUtils;
import unnamed.IntentExtras2;

public class GetBuddyData implements Serializable, Cloneable, Comparable<GetBuddyData> {

    /**
     * These eleven strings have no default and stay null until assigned, unlike most fields in
     * this class, which start as "" or "0".
     */
    @AlternateNames("aceable_course_state")
    public String aceableCourseState;

    @AlternateNames("buddy_driving_mode_type")
    public String buddyDrivingModeType;

    @AlternateNames("buddy_to_user_driving_mode_type")
    public String buddyToUserDrivingModeType;

    @AlternateNames("buddy_to_user_relation")
    public String buddyToUserRelation;

    @AlternateNames("driving_mode_type")
    public String drivingModeType;

    @AlternateNames("is_sr_enabled")
    public String isSrEnabled;

    @AlternateNames("nearbyInfo")
    public String nearbyInfo;

    @AlternateNames("roadInfo")
    public String roadInfo;

    @AlternateNames("speedLimit")
    public String speedLimit;

    @AlternateNames("user_to_buddy_driving_mode_type")
    public String userToBuddyDrivingModeType;

    @AlternateNames("user_to_buddy_relation")
    public String userToBuddyRelation;

    @AlternateNames("is_show_message")
    public String isShowMessage = "";

    @AlternateNames("user_id")
    public String userId = "";

    @AlternateNames("buddy_id")
    public String buddyId = "";

    @AlternateNames("user_buddy_id")
    public String userBuddyId = "";

    @AlternateNames("name")
    public String name = "";

    @AlternateNames("nick_name")
    public String nickName = "";

    @AlternateNames("contact")
    public String contact = "";

    @AlternateNames("is_buddy")
    public String isBuddy = "0";

    @AlternateNames("is_user_register")
    public String isUserRegister = "0";

    /**
     * Evaluated per instance at construction, so the default is the device zone at the moment the
     * object was created, until the field is assigned.
     */
    @AlternateNames("timezone")
    public String timezone = AppUtils.getDefaultTimeZoneId();

    @AlternateNames("trip_start_status")
    public String tripStartStatus = "0";

    @AlternateNames("trip_start_end_notification_status")
    public String tripStartEndNotificationStatus = "0";

    @AlternateNames("trip_start_sound")
    public String tripStartSound = "";

    @AlternateNames("trip_stop_sound")
    public String tripStopSound = "";

    @AlternateNames("trip_stop_status")
    public String tripStopStatus = "0";

    @AlternateNames("visible_status")
    public String visibleStatus = "0";

    @AlternateNames("main_permission_status")
    public String mainPermissionStatus = "0";

    @AlternateNames("is_duplicate")
    public String isDuplicate = "0";

    @AlternateNames("country_code")
    public String countryCode = "";

    @AlternateNames("busy_mode")
    public String busyMode = "";

    @AlternateNames("user_type")
    public String userType = "";

    @AlternateNames("buddy_profile_pic")
    public String buddyProfilePic = "";

    @AlternateNames("car_name")
    public String carName = "";

    /**
     * The trip alert and permission objects are created fresh for each new instance, so instances
     * do not share them, though clone does share them with the copy.
     */
    @AlternateNames("trip_alert_by_me")
    public TripAlertResponse tripAlertByMe = new TripAlertResponse();

    @AlternateNames("trip_alert_by_buddy")
    public TripAlertResponse tripAlertByBuddy = new TripAlertResponse();

    @AlternateNames("buddy_location_permission_by_buddy")
    public BuddyLocationPermissionClass buddyLocationPermissionByBuddyClass = new BuddyLocationPermissionClass();

    @AlternateNames("buddy_location_permission_by_me")
    public BuddyLocationPermissionClass buddyLocationPermissionByMeClass = new BuddyLocationPermissionClass();

    @AlternateNames("user_rather_than_none_permission")
    public UserRatherThanNonePermission userRatherThanNonePermission = new UserRatherThanNonePermission();

    @AlternateNames("etaDistance")
    public String etaDistance = "";


    /**
     * Coordinates and course are decimal strings defaulting to "0.0" and must be parsed before any
     * arithmetic.
     */
    @AlternateNames("latitude")
    public String latitude = "0.0";

    @AlternateNames("longitude")
    public String longitude = "0.0";

    @AlternateNames("currentState")
    public String currentState = "0";

    @AlternateNames("isMe")
    public boolean isMe = false;

    @AlternateNames("locationUpdateTime")
    public String locationUpdateTime = "";

    @AlternateNames("UUID")
    public String UUID = "";

    @AlternateNames("course")
    public String course = "0.0";

    @AlternateNames("trip_unread_notification_count")
    public String tripUnreadNotificationCount = "0";

    @AlternateNames("is_wifi_enable")
    public String isWifiEnable = "";

    @AlternateNames("battery_percentage")
    public String batteryPercentage = "";

    @AlternateNames("car_speed")
    public String carSpeed = "";

    @AlternateNames("is_speed_and_speed_limit")
    public String isSpeedAndSpeedLimit = "0";

    @AlternateNames("is_speed_only")
    public String isSpeedOnly = "0";

    @AlternateNames("my_speed_and_speed_limit")
    public String mySpeedAndSpeedLimit = "0";

    /**
     * Selects the contact-matching rule in equals and hashCode and has the highest priority of the
     * flags; unlike the other isCheck flags it carries a response key.
     */
    @AlternateNames("isCheckOtoZenUserIndex")
    public boolean isCheckOtoZenUserIndex = false;

    /**
     * When set on the receiver, equals ignores the receiver's own ids and accepts any object whose
     * buddyId is "-1", ignoring case; hashCode then hashes buddyId.
     */
    public  boolean isCheckMeUser = false;

    /**
     * Inverts the default rule: equals is true for any object whose userBuddyId differs from this
     * one's. ArrayList.indexOf(probe) calls probe.equals on each element, so such a probe finds
     * the first entry with another id.
     */
    public  boolean isCheckAnyOtherBuddy = false;

    @Override
    public boolean equals(Object o) {
        if (o == null)
            return false;
        if (!(o instanceof GetBuddyData))
            return false;
        GetBuddyData s = (GetBuddyData) o;
        if (isCheckOtoZenUserIndex)
            return s.contact.equalsIgnoreCase(contact);
        else if(isCheckMeUser){
            return s.buddyId.equalsIgnoreCase("-1");
        }else if(isCheckInRequestedSelected){
           return s.isSelected;
        }else if(isCheckCustomUser){
            return s.customUser.equals("1");
        }else if(isCheckOZUser){
            return s.customUser.equals("0") && !s.buddyId.equalsIgnoreCase("-1");
        }else if(isCheckAnyOtherBuddy){
            return !s.userBuddyId.equalsIgnoreCase(userBuddyId);
        }
            // Default identity: userBuddyId compared ignoring case, so "Ab12" equals "ab12".
            return s.userBuddyId.equalsIgnoreCase(userBuddyId);
    }

    @Override
    public int hashCode() {
        if(isCheckOtoZenUserIndex)
            return contact.hashCode();
        else if(isCheckMeUser)
            return buddyId.hashCode();
        else if(isCheckInRequestedSelected)
            return Boolean.hashCode(isSelected);
        else if(isCheckCustomUser)
            return customUser.hashCode();
        else
            return userBuddyId.hashCode();

    }

    @NonNull
    @Override
    public String toString() {
        return name;
    }

    @Override
    public int compareTo(GetBuddyData o) {
        return AppUtils.getFirstWord(name).compareToIgnoreCase(AppUtils.getFirstWord(o.name).toLowerCase());
    }

    @AlternateNames("buddy_persona_id")
    public String buddyPersonaId = PersonaID.UNKNOWN_NOT_DEFINED.id+"";

    @AlternateNames("is_requested_check_in")
    public String isRequestedCheckIn = "0";

    @AlternateNames("safety_permission_status")
    public String safetyPermissionStatus = "-1";

    @AlternateNames("is_non_otozen_user")
    public String isNonOtozenUser ="0";

    /**
     * equals reads "1" here as a custom user and "0" as a candidate for the OZ-user rule, so any
     * other value matches neither of those modes.
     */
    @AlternateNames("custom_user")
    public String customUser ="0";

    @AlternateNames("is_go_invisible")
    public String isGoInvisible = "0";

    @AlternateNames("is_paid_user")
    public String isPaidUser = "0";

    /**
     * Defaults to the id of MemberShipType.FREE.
     */
    @AlternateNames("buddy_membership_type")
    public String buddyMembershipType = MemberShipType.FREE.id;

    @AlternateNames("driving_mode")
    public String currentDrivingMode = "0";

    @AlternateNames("app_uninstalled")
    public String appUninstalled = "0";

    @AlternateNames("is_show_add_on")
    public String isShowAddOn = "0";

    @AlternateNames("plan_name")
    public String planName = "";

    @AlternateNames("is_suggested_buddy")
    public String is_suggested_buddy = "0";

    @AlternateNames("is_always_visible")
    public String isAlwaysVisible = "0";

    @AlternateNames("main_permission_always_visible_by_buddy")
    public String mainPermissionAlwaysVisibleByBuddy = "0";

    @AlternateNames("my_always_visible")
    public String myAlwaysVisible = "0";

    @AlternateNames("live_latitude")
    public String liveLatitude = "";

    @AlternateNames("live_longitude")
    public String liveLongitude = "";

    @AlternateNames("live_location_update_time")
    public String liveLocationUpdateTime = "";

    @AlternateNames("trip_end_latitude")
    public String tripEndLatitude = "";

    @AlternateNames("is_trip_updated")
    public String isTripUpdated = "0";

    @AlternateNames("trip_end_longitude")
    public String tripEndLongitude = "";

    @AlternateNames("trip_end_address")
    public String tripEndAddress = "";

    @AlternateNames("trip_end_location_name")
    public String tripEndLocationName = "";

    @AlternateNames("trip_end_location_type")
    public String tripEndLocationType = "";

    @AlternateNames("last_trip_end_time")
    public String lastTripEndTime = "";

    @AlternateNames("is_paid_trip")
    public String isPaidTrip = "-1";

    @AlternateNames("buddy_is_in_mile_unit")
    public String buddyIsInMileUnit = "1";

    /**
     * The defaults are "1" for the mile-unit flag and "US" for the region until these fields are
     * set.
     */
    @AlternateNames("buddy_region")
    public String buddyRegion = "US";

    @AlternateNames("high_speed_alert_status")
    public String highSpeedAlertStatus = "0";

    @AlternateNames("high_speed_alert_limit")
    public String highSpeedAlertLimit = "";

    @AlternateNames("high_speed_alert_sound")
    public String highSpeedAlertSound = "";

    @AlternateNames("phone_usage_alert_status")
    public String phoneUsageAlertStatus = "0";

    @AlternateNames("phone_usage_alert_sound")
    public String phoneUsageAlertSound = "";

    /**
     * Unlike the other nested models, starts null, so check it before reading.
     */
    @AlternateNames("sos_data")
    public BuddySOSModel buddySOSModel = null;

    //Custom Parameter

    public boolean isSelected = false;

    public int orderingBuddy = IntentExtras2.defaultOrderingBuddy;

    /**
     * Makes equals match any object whose isSelected is true, and makes hashCode use this object's
     * isSelected. These custom flags are ordinary non-transient fields, so Java serialization
     * carries them along.
     */
    public boolean isCheckInRequestedSelected = false;

    public boolean isCheckCustomUser = false;

    /**
     * Makes equals accept objects whose customUser is "0" and whose buddyId is not "-1".
     */
    public boolean isCheckOZUser = false;

    public boolean isAddedFromManually = false;

    public boolean checkIsPushBack = false;

    public boolean isBuddyMarkerClick = false;

    public boolean isNeedToCallUnReadTripAPI = false;

    @NotNull
    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return new GetBuddyData();
        }

    }

    // 1 while this user's current location is hidden from the buddy; null until set.
    @AlternateNames("hide_my_current_location_to_buddy")
    public Integer hideMyCurrentLocationToBuddy;
}
