/*
 * Models a user record: identity fields, settings held as string flags, membership, plan and
 * paywall data, carousel entries and session info, on top of SaveUserData. Most fields start as
 * empty strings or fixed values. Several identity fields start null, including userId, name and
 * contact. Three transient fields carry runtime flags. One of them, isCheckForDuplicate, switches
 * equals and hashCode between comparing userId and comparing contact, so the same pair of objects
 * can be equal or unequal depending on that flag.
 */
package com.bellezo.app.framework.getuser;

import com.bellezo.app.framework.SaveUserData;
import com.bellezo.app.helper.Constant.DrivingModeType;
import com.bellezo.app.helper.Constant.MemberShipType;

import java.util.ArrayList;
import java.util.Objects;

import unnamed.AlternateNames;

public class GetUserData extends SaveUserData {
    @AlternateNames("busy_mode")
    private String busyMode;
    @AlternateNames("user_id")
    private String userId;
    @AlternateNames("name")
    private String name;
    @AlternateNames("contact")
    public String contact;
    @AlternateNames("email")
    public String email = "";
    @AlternateNames("user_type")
    public String userType = "";
    @AlternateNames("country_code")
    public String countryCode = "";
    @AlternateNames("crash_detection_confidence")
    public String crashDetectionConfidence = "";
    @AlternateNames("speed_alert_threshold_duration")
    public String speedAlertThresholdDuration = "";
    @AlternateNames("profile_pic")
    public String profilePic = "";
    @AlternateNames("trip_start_time")
    public String tripStartTime = "";
    @AlternateNames("trip_end_time")
    public String tripEndTime = "";
    @AlternateNames("car_name")
    public String carName = "";
    /**
     * Switch-like settings are kept as strings: notificationStatus, muteMyTripNotification and
     * receiveRequestShareTrip start as "1", and goInvisible starts as "0".
     */
    @AlternateNames("notification_status")
    public String notificationStatus = "1";
    @AlternateNames("mute_my_trip_notification")
    public String muteMyTripNotification = "1";
    @AlternateNames("go_invisible")
    public String goInvisible = "0";
    @AlternateNames("receive_request_share_trip")
    public String receiveRequestShareTrip = "1";
    @AlternateNames("login_session_id")
    public String loginSessionId = "";
    /**
     * Membership and driving mode start from the id values of the FREE and NONE constants, not
     * from empty strings.
     */
    @AlternateNames("membership_type")
    public String membershipType = MemberShipType.FREE.id;
    @AlternateNames("driving_mode_type")
    public String drivingModeType = DrivingModeType.NONE.id;
    @AlternateNames("save_trip_expire_time")
    public String saveTripExpireTime = "";

    @AlternateNames("noon_light_info")
    public String noonLightInfo = "";

    @AlternateNames("plan_code")
    public String planCode;

    @AlternateNames("onboarding_paywall_info")
    public String onboardingPaywallInfo = "";

    @AlternateNames("app_paywall_info")
    public String appPaywallInfo = "";

    /**
     * Unlike the string fields defaulted to "", this list starts null, so callers of
     * getCarouselInfoList must handle null.
     */
    @AlternateNames("carousel_info")
    public ArrayList<Object> carouselInfoList = null;

    @AlternateNames("is_trial_expired")
    public String isTrialExpired;

    @AlternateNames("custom_user")
    public String customUser = "0";
    @AlternateNames("persona_id")
    public String personaId;
    @AlternateNames("protect_id")
    public String protectId;

    @AlternateNames("modified_at")
    private String modifiedAt;

    @AlternateNames("message")
    private String message;

    public String getCustomUser() {
        return customUser;
    }

    public void setCustomUser(String customUser) {
        this.customUser = customUser;
    }

    public String getAppPaywallInfo() {
        return appPaywallInfo;
    }

    public void setAppPaywallInfo(String appPaywallInfo) {
        this.appPaywallInfo = appPaywallInfo;
    }

    public String getOnboardingPaywallInfo() {
        return onboardingPaywallInfo;
    }

    public void setOnboardingPaywallInfo(String onboardingPaywallInfo) {
        this.onboardingPaywallInfo = onboardingPaywallInfo;
    }

    public ArrayList<Object> getCarouselInfoList() {
        return carouselInfoList;
    }

    public void setCarouselInfoList(ArrayList<Object> carouselInfoList) {
        this.carouselInfoList = carouselInfoList;
    }

    /**
     * These runtime-only flags are marked transient, so serializers that honor the modifier leave
     * them out of the stored form.
     */
    public transient boolean isAdded = false;
    public transient boolean isAnyChanges = false;
    public transient boolean isCheckForDuplicate = false;





    /**
     * Only this object's isCheckForDuplicate is read; the other object's flag is ignored. Example:
     * two records with contact "555" and userIds "a" and "b" are unequal with the flag false and
     * equal with it true. Two null keys compare as equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Uses getClass rather than instanceof, so an instance of a subclass never equals a plain
        // GetUserData.
        if (o == null || getClass() != o.getClass()) return false;
        GetUserData that = (GetUserData) o;
        // duplicate checks compare by contact instead of user id
        if(isCheckForDuplicate)
            return Objects.equals(contact, that.contact);

        return Objects.equals(userId, that.userId);
    }

    public String getBusyMode() {
        return busyMode;
    }

    public void setBusyMode(String busyMode) {
        this.busyMode = busyMode;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getContact() {
        return contact;
    }

    public void setContact(String contact) {
        this.contact = contact;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getModifiedAt() {
        return modifiedAt;
    }

    public void setModifiedAt(String modifiedAt) {
        this.modifiedAt = modifiedAt;
    }

    /**
     * Hashes the same field that equals compares, which keeps the two consistent. The flag must
     * stay fixed while the object is in a HashSet or is a HashMap key, or lookups will miss it. A
     * null key hashes to 31.
     */
    @Override
    public int hashCode() {
        if(isCheckForDuplicate)
            return Objects.hash(contact);

        return Objects.hash(userId);
    }
}
