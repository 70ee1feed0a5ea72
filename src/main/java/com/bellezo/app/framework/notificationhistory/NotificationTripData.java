/*
 * A trip-related notification entry: ids, location and check-in details, trip stats, sync markers,
 * and a parsed TripRelatedInfoClass. clone copies the entry and also clones the nested
 * TripRelatedInfoClass, so the copy does not share it. equals and hashCode choose their key from
 * two transient flags on this object. They use type when isCheckNotificationType is set, otherwise
 * UUID when isCheckUUID is set, otherwise pushId. All three keys are compared without regard to
 * case.
 */
package com.bellezo.app.framework.notificationhistory;

import androidx.annotation.NonNull;

import com.bellezo.app.framework.TripRelatedInfoClass;

import java.io.Serializable;
import java.util.Objects;

import unnamed.AlternateNames;

public class NotificationTripData implements Serializable, Cloneable {

	@AlternateNames("push_id")
	public String pushId ="";
	@AlternateNames("user_buddy_id")
	public String userBuddyId ="";
	@AlternateNames("message")
	public String message ="";
	@AlternateNames("type")
	public String type ="";
	@AlternateNames("location_type")
	public String locationType ="";
	@AlternateNames("is_seen")
	public String isSeen ="";
	@AlternateNames("location_name")
	public String locationName ="";
	@AlternateNames("created_at")
	public String createdAt ="";
	@AlternateNames("buddy_name")
	public String buddyName ="";
	@AlternateNames("UUID")
	public String UUID ="";

	@AlternateNames("start_end_location_address")
	public String startEndLocationAddress ="";

	@AlternateNames("start_end_location_latitude")
	public String startEndLocationLatitude ="";

	@AlternateNames("start_end_location_longitude")
	public String startEndLocationLongitude ="";

	@AlternateNames("top_speed")
	public String topSpeed ="";

	@AlternateNames("is_drive_score_found")
	public String isDriveScoreFound ="";

	@AlternateNames("is_drive_score_permission")
	public String isDriveScorePermission ="";

	@AlternateNames("base_speed_limit")
	public String baseSpeedLimit ="";

	@AlternateNames("check_in_address")
	public String checkInAddress ="";

	@AlternateNames("trip_distance")
	public String tripDistance ="";

	@AlternateNames("trip_time")
	public String tripDuration ="";

	@AlternateNames("check_in_latitude")
	public String check_in_latitude ="";

	@AlternateNames("check_in_longitude")
	public String check_in_longitude ="";

	@AlternateNames("check_in_distance")
	public String checkInDistance ="";

	@AlternateNames("trip_related_info")
	public String tripRelatedInfo ="";

	@AlternateNames("trip_related_info_class")
	public TripRelatedInfoClass tripRelatedInfoClass;

	@AlternateNames("is_different_time_zone")
	public String isDifferentTimeZone ="0";

	/**
	 * isPaidTrip starts at "-1" and isDifferentTimeZone at "0", set apart from the empty default
	 * of the other strings.
	 */
	@AlternateNames("is_paid_trip")
	public String isPaidTrip ="-1";

	@AlternateNames("is_sync_data")
	public String isSyncData ="";

	@AlternateNames("is_failed_sync_data")
	public String isFailedSyncData ="";

	/**
	 * Has no key tag, so it is not tied to any reply key.
	 */
	public String weekStartDate ="";

	/**
	 * Both flags are transient, so Java serialization skips them. A deserialized copy has both
	 * false and compares by pushId.
	 */
	public transient boolean isCheckNotificationType = false;

	public transient boolean isCheckUUID = false;


	@NonNull
	@Override
	public NotificationTripData clone() {
		try {
			NotificationTripData notificationTripData = (NotificationTripData) super.clone();
			if (tripRelatedInfoClass != null) {
				// Object.clone is shallow; without this line the copy would share the nested
				// object, and a change to one would show in the other.
				notificationTripData.tripRelatedInfoClass = tripRelatedInfoClass.clone();
			}
			return notificationTripData;
		} catch (CloneNotSupportedException e) {
			e.printStackTrace();
			return new NotificationTripData();
		}
	}

	/**
	 * Only this object's flags decide the key; the flags of obj are not read.
	 */
	@Override
	public boolean equals(Object obj) {
		if (obj instanceof NotificationTripData) {
			NotificationTripData notificationTripData = (NotificationTripData) obj;
			if (isCheckNotificationType) {
				// Comparison ignores case; hashCode folds case the same way.
				return notificationTripData.type.equalsIgnoreCase(type);

			}else if (isCheckUUID) {
				return notificationTripData.UUID.equalsIgnoreCase(UUID);
			}

			// With neither flag set, two entries match when their push ids are equal ignoring
			// case, so "ab1" and "AB1" are the same entry.
			return notificationTripData.pushId.equalsIgnoreCase(pushId);

		}
		return false;
	}

	@Override
	public int hashCode() {
		if (isCheckNotificationType) {
			// Objects.hash of one value gives 31 plus that value's hash, so type "Ab" hashes to 31
			// + 3105 = 3136 here. The pushId path returns 3105 directly, and case variants still
			// hash alike either way.
			return Objects.hash(caseInsensitiveHash(type));

		}else if (isCheckUUID) {
			return Objects.hash(caseInsensitiveHash(UUID));
		}
		return caseInsensitiveHash(pushId);
	}

	/**
	 * Works like String.hashCode but folds each char to upper then lower case, mirroring the char
	 * checks of equalsIgnoreCase, so case variants hash alike. Example: "Ab" gives 97, then 31*97
	 * + 98 = 3105, and "AB" gives the same. A null value gives 0.
	 */
	private static int caseInsensitiveHash(String value) {
		if (value == null) {
			return 0;
		}
		int h = 0;
		for (int i = 0; i < value.length(); i++) {
			h = 31 * h + Character.toLowerCase(Character.toUpperCase(value.charAt(i)));
		}
		return h;
	}
}
