/*
 * One entry of a notification history list. It holds push and alarm ids, the user and buddy
 * involved, message and title texts, and details that depend on the kind of entry, such as
 * check-in, weekly range, near-by and crash data. Almost every field is a String that defaults to
 * "", so unset values read as empty text. Equality and hashing use only type, so a hash-based
 * collection of these entries keeps at most one entry per type value.
 */
package com.bellezo.app.framework.notificationhistory;

import java.io.Serializable;

import unnamed.AlternateNames;

public class NotificationHistoryClass implements Serializable {
	public @AlternateNames("push_id")
	String pushId ="";

	public @AlternateNames("alarm_id")
	String alarmId ="";

	public @AlternateNames("user_id")
	String userId ="";

	public @AlternateNames("user_buddy_id")
	String userBuddyId ="";

	public @AlternateNames("buddy_id")
	String buddyId ="";

	public @AlternateNames("message")
	String message ="";

	public @AlternateNames("push_msg")
	String pushMessage ="";

	public @AlternateNames("push_title")
	String pushTitle ="";

	public @AlternateNames("type")
	String type ="";

	public @AlternateNames("is_seen")
	String isSeen ="";

	public @AlternateNames("profile_pic")
	String buddyProfilePic ="";

	public @AlternateNames("buddy_name")
	String buddyName ="";

	public @AlternateNames("car_name")
	String carName ="";

	public @AlternateNames("week_start_date")
	String weekStartDate ="";

	public @AlternateNames("week_end_date")
	String weekEndDate ="";

	public @AlternateNames("tripHour")
	String tripHour ="";

	public @AlternateNames("created_at")
	String createdAt ="";

	public @AlternateNames("location_type")
	String locationType ="";

	public @AlternateNames("location_name")
	String locationName ="";

	/**
	 * userType starts at "0" instead of empty text.
	 */
	public @AlternateNames("user_type")
	String userType ="0";

	public @AlternateNames("check_in_address")
	String checkInAddress ="";

	public @AlternateNames("check_in_distance")
	String checkInDistance ="";

	public @AlternateNames("check_in_latitude")
	String check_in_latitude ="";

	public @AlternateNames("check_in_longitude")
	String check_in_longitude ="";

	public @AlternateNames("UUID")
	String UUID ="";

	public @AlternateNames("sos_url")
	String sosUrl ="";

	/**
	 * distance starts at 3, not 0, so an entry built without a value holds 3; time starts at 0.
	 */
	public @AlternateNames("distance")
	float distance = 3;

	public @AlternateNames("time")
	int time = 0;

	public @AlternateNames("near_by_type")
	String nearByType ="";

	public @AlternateNames("start_end_location_address")
	String startEndLocationAddress = "";

	public @AlternateNames("start_end_location_latitude")
	String startEndLocationLatitude ="";

	public @AlternateNames("start_end_location_longitude")
	String startEndLocationLongitude ="";

	public @AlternateNames("crash_type")
	String crashType = "";

	/**
	 * Carries no key tag, unlike the fields above, and starts false.
	 */
	public boolean isActionPerform = false;

	/**
	 * Two entries are equal when their type strings match exactly, with case counted; every other
	 * field, pushId included, is ignored. For example, two entries of type "5" with different push
	 * ids count as one in a HashSet.
	 */
	@Override
	public boolean equals(Object obj) {
		if (obj instanceof NotificationHistoryClass) {
			NotificationHistoryClass imageRowModal = (NotificationHistoryClass) obj;
			return imageRowModal.type.equals(type);

		}
		return false;
	}

	@Override
	public int hashCode() {
		// Hashes only type, matching equals, so equal entries share a hash code.
		return type.hashCode();
	}
}
