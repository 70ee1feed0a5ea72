/*
 * Links an updated drive-score block to a notification by pushId and UUID, two of the keys
 * NotificationTripData can be matched on.
 */
package com.bellezo.app.framework.notificationhistory;

import java.io.Serializable;

import unnamed.AlternateNames;

public class UpdatedNotificationTripData implements Serializable {
	@AlternateNames("push_id")
	public String pushId ="";

	@AlternateNames("UUID")
	public String UUID ="";

	@AlternateNames("updated_drive_score_json")
	public UpdatedDriveScoreJsonClass updatedDriveScoreJsonClass;
}
