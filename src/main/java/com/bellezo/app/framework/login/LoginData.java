/*
 * Holds the account and settings of a signed-in user as received in a login reply, on top of what
 * SaveUserData already holds. Each field carries an @AlternateNames tag with its snake_case key.
 * Most fields are Strings that start empty, so unset text reads as "" rather than null; flag-like
 * settings are also kept as strings. A list of CarouselModel items is the only non-String field.
 */
package com.bellezo.app.framework.login;

import com.bellezo.app.framework.SaveUserData;
import com.bellezo.app.framework.carouselData.CarouselModel;
import com.bellezo.app.helper.Constant;

import java.util.ArrayList;

import unnamed.AlternateNames;

public class LoginData extends SaveUserData {


	/**
	 * This field, the next four, userPreferences and addByBuddyName have no initializer, so they
	 * stay null until set, unlike the empty-string defaults of the rest.
	 */
	@AlternateNames("user_login_type")
	 public String userLoginType;

	@AlternateNames("protect_id")
	 public String protectId;

	@AlternateNames("persona_id")
	 public String personaId;

	@AlternateNames("membership_type")
	public String membershipType;

	@AlternateNames("plan_code")
	public String planCode;

	@AlternateNames("user_id")
	public String userId ="";

	@AlternateNames("name")
	public String name ="";

	@AlternateNames("email")
	public String email ="";

	@AlternateNames("access_token")
	public String accessToken ="";

	@AlternateNames("contact")
	public String contact ="";

	@AlternateNames("message")
	public String message ="";

	@AlternateNames("busy_mode")
	public String busyMode ="";

	@AlternateNames("pin")
	public String pin ="";

	@AlternateNames("profile_pic")
	public String profile_pic ="";

	/**
	 * Flags are stored as "1"/"0" text: notification status, trip mute and share-request receipt
	 * start at "1", going invisible at "0".
	 */
	@AlternateNames("notification_status")
	public String notificationStatus ="1";

	@AlternateNames("mute_my_trip_notification")
	public String muteMyTripNotification ="1";

	@AlternateNames("go_invisible")
	public String goInvisible ="0";

	@AlternateNames("receive_request_share_trip")
	public String receiveRequestShareTrip ="1";

	@AlternateNames("login_session_id")
	public String loginSessionId ="";

	/**
	 * Starts at the id of Constant.DrivingModeType.NONE instead of an empty string.
	 */
	@AlternateNames("driving_mode_type")
	public String drivingModeType = Constant.DrivingModeType.NONE.id;

	@AlternateNames("save_trip_expire_time")
	public String saveTripExpireTime ="";


	@AlternateNames("user_preferences")
	public String userPreferences;

	@AlternateNames("add_by_buddy_name")
	public String addByBuddyName;

	@AlternateNames("crash_detection_confidence")
	public String  crashDetectionConfidence ="";

	@AlternateNames("speed_alert_threshold_duration")
	public String speedAlertThresholdDuration ="";

	@AlternateNames("noon_light_info")
	public String  noonLightInfo ="";

	@AlternateNames("onboarding_paywall_info")
	public String onboardingPaywallInfo ="";

	@AlternateNames("app_paywall_info")
	public String appPaywallInfo ="";

	/**
	 * Left null rather than an empty list, so readers must check for null before iterating.
	 */
	@AlternateNames("carousel_info")
	public ArrayList<CarouselModel> carouselInfoList = null;

}
