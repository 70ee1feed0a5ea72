/*
 * Notification history reply: flag, result and msg strings plus four lists. The lists hold general
 * entries, trip entries, weekly drive-score records and updated trip scores, one kind each. Every
 * list starts empty rather than null, so it can be iterated before anything is added.
 */
package com.bellezo.app.framework.notificationhistory;

import com.bellezo.app.framework.BaseModelClass;
import com.bellezo.app.framework.weeklypastresponse.WeeklyDriveScorePastData;

import java.util.ArrayList;

import unnamed.AlternateNames;

public class NotificationHistoryResponse extends BaseModelClass {

	@AlternateNames("flag")
	public String flag ="";

	@AlternateNames("result")
	public String result ="";

	@AlternateNames("msg")
	public String msg ="";

	@AlternateNames("data")
	public ArrayList<NotificationHistoryClass> data = new ArrayList<>();

	@AlternateNames("trip_data")
	public ArrayList<NotificationTripData> tripDataArrayList = new ArrayList<>();

	@AlternateNames("weekly_data")
	public ArrayList<WeeklyDriveScorePastData> weeklyDriveScorePastDataArrayList = new ArrayList<>();

	@AlternateNames("updated_trip_data")
	public ArrayList<UpdatedNotificationTripData> updatedNotificationTripDataArrayList = new ArrayList<>();



}
