/*
 * Revised drive-score details for a trip: the top-speed record, lists of speeding and phone-usage
 * records, their corrected counterparts, and a user type. No field has an initializer, so any part
 * that is not set stays null. The lists must be null-checked before use.
 */
package com.bellezo.app.framework.notificationhistory;

import com.bellezo.app.framework.drivescore.DriveScoreHighSpeed;
import com.bellezo.app.framework.drivescore.UnlockSpeedClass;

import java.io.Serializable;
import java.util.ArrayList;

import unnamed.AlternateNames;

public class UpdatedDriveScoreJsonClass implements Serializable {

	@AlternateNames("top_speed_data")
	public DriveScoreHighSpeed topSpeed;

	@AlternateNames("speeding_data")
	public ArrayList<DriveScoreHighSpeed> speedArrayList;

	@AlternateNames("phone_usage_data")
	public ArrayList<UnlockSpeedClass> phoneUsage;

	@AlternateNames("corrected_speeding_data")
	public ArrayList<DriveScoreHighSpeed> correctedSpeedArrayList;

	@AlternateNames("corrected_phone_usage_data")
	public ArrayList<UnlockSpeedClass> correctedPhoneUsage;

	@AlternateNames("user_type")
	public String userType;
}
