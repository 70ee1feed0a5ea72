/*
 * Holds one flat set of public, mutable request fields that callers fill selectively, and renders
 * the whole object as JSON through the shared App.gson instance when toString is called. The JSON
 * form therefore depends on how App.gson is configured. Each field carries an @AlternateNames key
 * string, mostly snake_case. Almost every value is a String, including coordinates, speeds, counts
 * and yes/no flags, so callers must turn numbers and booleans into text themselves. Implementing
 * Serializable lets an instance go through Java serialization, which also needs every non-null
 * nested object and list element to be serializable.
 */
package com.bellezo.app.framework.commonclass;

import androidx.annotation.NonNull;

import com.bellezo.app.activities.application.App;
import com.bellezo.app.framework.AddPlanMember;
import com.bellezo.app.framework.PhoneAndHighSpeedAlertResponse;
import com.bellezo.app.framework.buddylocationpermission.BuddyLocationPermissionClass;

import java.io.Serializable;
import java.util.ArrayList;

import unnamed.AlternateNames;

/**
 * No serialVersionUID is declared, so the runtime computes one from the class shape; adding,
 * removing or retyping a field makes instances serialized before that change fail to deserialize.
 */
public class CommonRequest implements Serializable {
    /**
     * Each field starts null unless it has an initializer, so a value a caller never sets stays
     * null and is written or left out according to App.gson's null handling.
     */
    @AlternateNames("UUID")
    public String UUID;
    @AlternateNames("key")
    public String key;
    @AlternateNames("name")
    public String name;
    @AlternateNames("email")
    public String email;
    @AlternateNames("country_code")
    public String countryCode;
    @AlternateNames("phone")
    public String phone;
    @AlternateNames("nick_name")
    public String nickName;
    @AlternateNames("contact")
    public String contact;
    @AlternateNames("plan_type")
    public String planType;
    @AlternateNames("membership_type")
    public String membershipType;
    @AlternateNames("persona_id")
    public String personaId;
    @AlternateNames("status")
    public String status;
    @AlternateNames("visible_status")
    public String visibleStatus;
    /**
     * Flag-style fields such as this one are Strings, not booleans, so the JSON carries whatever
     * text the caller stores, and an unset flag is null rather than false.
     */
    @AlternateNames("is_different_phone")
    public String isDifferentPhone;
    @AlternateNames("is_different_time_zone")
    public String isDifferentTimeZone;
    /**
     * A null list and an empty list are different values here; only the empty one is an actual
     * list when serialized.
     */
    @AlternateNames("contact_list")
    public ArrayList<String> contactList;
    @AlternateNames("is_cancel_sos")
    public String isCancelSos;
    @AlternateNames("alarm_id")
    public String alarmId;
    @AlternateNames("is_crash_detected")
    public String isCrashDetected;
    @AlternateNames("device_id")
    public String deviceId;
    /**
     * Speed has three separate carriers (speed, car_speed, top_speed); setting one leaves the
     * other two untouched.
     */
    @AlternateNames("speed")
    public String speed;
    @AlternateNames("device_type")
    public String deviceType;
    /**
     * This field, like location_type, is_check_in and buddy_id, uses the key's snake_case spelling
     * as its Java name, so both spellings are the same text.
     */
    @AlternateNames("unique_id")
    public String unique_id;
    @AlternateNames("session_id")
    public String sessionId;
    @AlternateNames("timezone")
    public String timezone;
    /**
     * Several independent coordinate pairs exist: plain, current, trip start, driver current,
     * source and destination. Each pair is set on its own, and none is derived from another inside
     * this class.
     */
    @AlternateNames("latitude")
    public String latitude;
    @AlternateNames("longitude")
    public String longitude;
    @AlternateNames("current_latitude")
    public String currentLatitude;
    @AlternateNames("current_longitude")
    public String currentLongitude;

    @AlternateNames("call_state")
    public String callState;
    /**
     * battery and battery_percentage are two separate keys, and the class never copies one into
     * the other.
     */
    @AlternateNames("battery")
    public String battery;
    @AlternateNames("battery_percentage")
    public String batteryPercentage;
    @AlternateNames("car_speed")
    public String carSpeed;
    @AlternateNames("buddies")
    public String buddies;
    @AlternateNames("is_sr_enabled")
    public String isSrEnabled;

    @AlternateNames("location_id")
    public String locationId;
    @AlternateNames("is_wifi_enable")
    public String isWifiEnable;
    /**
     * The Java name ends in Enabled while its key ends in enable, so code that reads the JSON must
     * look up the key spelling.
     */
    @AlternateNames("is_noon_light_enable")
    public String isNoonLightEnabled;
    /**
     * This key is camelCase, unlike the snake_case keys around it, so its wire name is exactly the
     * Java name.
     */
    @AlternateNames("tripHour")
    public String tripHour;

    @AlternateNames("driving_mode")
    public String drivingMode;
    @AlternateNames("driving_mode_type")
    public String drivingModeType;
    @AlternateNames("trip_related_info")
    public String tripRelatedInfo;
    @AlternateNames("trip_start_status")
    public String tripStartStatus;
    @AlternateNames("trip_stop_status")
    public String tripStopStatus;
    @AlternateNames("trip_start_time")
    public String tripStartTime;
    @AlternateNames("trip_start_latitude")
    public String tripStartLatitude;
    @AlternateNames("trip_start_longitude")
    public String tripStartLongitude;
    @AlternateNames("address")
    public String address;
    @AlternateNames("check_in_address")
    public String checkInAddress;
    @AlternateNames("check_in_distance")
    public String checkInDistance;

    @AlternateNames("start_end_notify_api_version")
    public String startEndNotifyApiVersion;
    @AlternateNames("trip_end_time")
    public String tripEndTime;
    /**
     * trip_duration and the plain duration key below are distinct fields, and setting one does not
     * fill the other.
     */
    @AlternateNames("trip_duration")
    public String tripDuration;
    @AlternateNames("trip_distance")
    public String tripDistance;
    @AlternateNames("duration")
    public String duration;
    @AlternateNames("type")
    public String type;
    @AlternateNames("input")
    public String input;
    @AlternateNames("location_type")
    public String location_type;
    @AlternateNames("trip_start_utc_time")
    public String tripStartUTCTime;
    @AlternateNames("user_buddy_id")
    public String userBuddyId;
    @AlternateNames("busy_mode")
    public String busyMode;
    @AlternateNames("message")
    public String message;
    @AlternateNames("user_id")
    public String userId;
    @AlternateNames("device_token")
    public String deviceToken;
    @AlternateNames("is_delete")
    public String isDelete;
    @AlternateNames("ct_source")
    public String ctSource;
    @AlternateNames("trip_start_end_notification_status")
    public String tripStartEndNotificationStatus;
    /**
     * Written under plan_member_list, not under a name that matches the field. Its AddPlanMember
     * elements must themselves be serializable for a populated list to pass through Java
     * serialization.
     */
    @AlternateNames("plan_member_list")
    public ArrayList<AddPlanMember> addMemberList;
    @AlternateNames("is_purchase")
    public String isPurchase;
    @AlternateNames("custom_trip_trial_end_days")
    public String customTripTrialEndDays;
    @AlternateNames("custom_trip_trial_end_hours")
    public String customTripTrialEndHours;
    @AlternateNames("title")
    public String title;
    @AlternateNames("push_id")
    public String pushId;
    @AlternateNames("is_check_in")
    public String is_check_in;
    @AlternateNames("ref_flow")
    public String refFlow;
    @AlternateNames("user_buddy_id_list")
    public ArrayList<String> userBuddyIdList;
    @AlternateNames("push_id_list")
    public ArrayList<String> pushIdList;
    /**
     * Nested object under the key alerts; while it is null, no nested alert data is attached to
     * the request.
     */
    @AlternateNames("alerts")
    public AlertClass alertClass;
    @AlternateNames("user_preferences")
    public String userPreferences;
    @AlternateNames("location_title")
    public String locationTitle;
    @AlternateNames("is_always_visible")
    public String isAlwaysVisible;
    @AlternateNames("buddy_id")
    public String buddy_id;
    @AlternateNames("driver_curr_latitude")
    public String driverCurrLatitude;
    @AlternateNames("driver_curr_longitude")
    public String driverCurrLongitude;
    @AlternateNames("des_latitude")
    public String desLatitude;
    @AlternateNames("des_longitude")
    public String desLongitude;

    @AlternateNames("fail_start_location_address")
    public String failStartLocationAddress;
    @AlternateNames("protect_id")
    public String protectId;
    /**
     * This key and message-body use hyphens instead of underscores, so any lookup by key must
     * match that exact spelling.
     */
    @AlternateNames("issue-id")
    public String issueId;

    @AlternateNames("src_latitude")
    public String srcLatitude;
    @AlternateNames("src_longitude")
    public String srcLongitude;
    @AlternateNames("trip_id")
    public String tripId;
    @AlternateNames("message-body")
    public String messageBody;

    @AlternateNames("mac_address_original")
    public String macAddressOriginal;

    @AlternateNames("drive_score_text")
    public String driveScoreText;

    @AlternateNames("drive_score_value")
    public String driveScoreValue;

    @AlternateNames("place_id")
    public String placeId;

    /**
     * limit and offset are Strings, so paging numbers must be formatted as text before they are
     * set, for example "20" and "40".
     */
    @AlternateNames("limit")
    public String limit;

    @AlternateNames("offset")
    public String offset;
    @AlternateNames("meta")
    public String meta;

    @AlternateNames("is_calculate_distance")
    public String isCalculateDistance;

    /**
     * Mapped to the generic key locations even though it is a single String, so any set of points
     * must already be encoded into that one string.
     */
    @AlternateNames("locations")
    public String tomTomLocations;

    @AlternateNames("time")
    public String time;

    @AlternateNames("start_end_location_address")
    public String startEndLocationAddress;

    @AlternateNames("trip_stop_sound")
    public String tripStopSound;

    @AlternateNames("trip_start_sound")
    public String tripStartSound;

    @AlternateNames("user_to_buddy_relation")
    public String userToBuddyRelation;

    @AlternateNames("buddy_to_user_relation")
    public String buddyToUserRelation;

    @AlternateNames("buddy_to_user_driving_mode_type")
    public String buddyToUserDrivingModeType;

    @AlternateNames("user_to_buddy_driving_mode_type")
    public String userToBuddyDrivingModeType;

    @AlternateNames("buddy_persona_id")
    public String buddyPersonaId;

    /**
     * The only field with an explicit null initializer; it starts out the same as the
     * uninitialized reference fields.
     */
    @AlternateNames("buddy_location_permission_by_me")
    public BuddyLocationPermissionClass buddyLocationPermissionByMeClass = null;

    @AlternateNames("top_speed")
    public String topSpeed;

    @AlternateNames("my_speed_and_speed_limit")
    public String mySpeedAndSpeedLimit;

    @AlternateNames("is_phone_usage")
    public String isPhoneUsage;

    @AlternateNames("is_speed_alert")
    public String isSpeedAlert;

    @AlternateNames("speeding_count")
    public String speedingCount;

    @AlternateNames("phone_usage_count")
    public String phoneUsageCount;

    @AlternateNames("safety_permission_status")
    public String safetyPermissionStatus;

    @AlternateNames("tom_tom_api_counter")
    public String tomTomApiCounter;

    @AlternateNames("high_speed_alert_limit")
    public String highSpeedAlertLimit;

    @AlternateNames("phone_usage_alert_status")
    public String phoneUsageAlertStatus;

    @AlternateNames("high_speed_alert_status")
    public String highSpeedAlertStatus;

    @AlternateNames("phone_usage_alert_sound")
    public String phoneUsageAlertSound;

    @AlternateNames("high_speed_alert_sound")
    public String highSpeedAlertSound;

    /**
     * Both alert lists use the PhoneAndHighSpeedAlertResponse element type and are told apart only
     * by their keys.
     */
    @AlternateNames("phone_usage_alerts_list")
    public ArrayList<PhoneAndHighSpeedAlertResponse> phoneUsageAlertList;

    @AlternateNames("high_speed_alerts_list")
    public ArrayList<PhoneAndHighSpeedAlertResponse> highSpeedAlertList;

    @AlternateNames("user_type")
    public String userType;

    @AlternateNames("api_version")
    public String apiVersion;

    /**
     * The key is the singular sos_contact, but the field holds a list of contact strings.
     */
    @AlternateNames("sos_contact")
    public ArrayList<String> sosContactList;

    /**
     * Despite Array in its Java name this is a String, as are the id-array and json fields that
     * follow, so structured data travels here as pre-built text.
     */
    @AlternateNames("updated_trip_data")
    public String updatedTripDataArray;

    @AlternateNames("original_json")
    public String originalTripJson;

    @AlternateNames("past_id_array")
    public String pastIdArray;

    @AlternateNames("failed_past_id_array")
    public String failedPastIdArray;

    @AlternateNames("weekly_id_array")
    public String weeklyIdArray;

    @AlternateNames("week_text")
    public String weekText;

    @AlternateNames("is_week_msg")
    public String isWeekMsg;

    @AlternateNames("week_start_date")
    public String weekStartDate;

    @AlternateNames("week_end_date")
    public String weekEndDate;

    @AlternateNames("updated_json")
    public String updatedJson;

    @AlternateNames("weekly_json")
    public String weeklyJson;

    @AlternateNames("is_expire_on_arrival")
    public String isExpireOnArrival;

    @AlternateNames("send_trip_expire_time")
    public String sendTripExpireTime;

    @AlternateNames("is_paid_trip")
    public String isPaidTrip;

    @AlternateNames("aceable_course_state")
    public String aceableCourseState;

    @AlternateNames("course")
    public String course;

    @AlternateNames("near_by_response")
    public String nearByResponse;

    @AlternateNames("is_pro")
    public String isPro;

    @AlternateNames("referrer_name")
    public String referrerName;

    @AlternateNames("referrer_email")
    public String referrerEmail;

    @AlternateNames("referrer_contact")
    public String referrerContact;

    @AlternateNames("referrer_user_id")
    public String referrerUserId;

    @AlternateNames("dymanic_paywall_id")
    public String dymanicPaywallId;

    @AlternateNames("referrer_validity")
    public String referrerValidity;

    @AlternateNames("referrer_reward_amount_monthly")
    public String referrerRewardAmountMonthly;

    @AlternateNames("referrer_reward_amount_yearly")
    public String referrerRewardAmountYearly;

    @AlternateNames("referrer_prefix_paywall_id")
    public String referrerPrefixPaywallId;

    @AlternateNames("referrer_validity_offer")
    public String referrerValidityOffer;

    @AlternateNames("expire_hours")
    public String expireHours;

    @AlternateNames("external_id")
    public String externalId;

    @AlternateNames("referrer_source")
    public String referrerSource;

    @AlternateNames("referrer_source_category")
    public String referrerSourceCategory;

    @AlternateNames("user_region")
    public String userRegion;

    @AlternateNames("file_extension")
    public String fileExtension;

    @AlternateNames("is_cheer")
    public String isCheer;

    @AlternateNames("file_size")
    public String fileSize;

    @AlternateNames("is_seen")
    public String isSeen;

    @AlternateNames("is_skip_discount")
    public String isSkipDiscount;


    /**
     * String concatenation and logging both call toString, so printing a request serializes every
     * field through App.gson; if App.gson is null, this line throws NullPointerException.
     */
    @NonNull
    @Override
    public String toString() {
        return App.gson.toJson(this);
    }
}
