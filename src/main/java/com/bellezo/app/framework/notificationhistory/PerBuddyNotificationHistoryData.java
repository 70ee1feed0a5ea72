/*
 * Reply model carrying a single NotificationTripHistoryData under data; unlike the list reply, it
 * starts null.
 */
package com.bellezo.app.framework.notificationhistory;

import com.bellezo.app.framework.BaseModelClass;
import com.bellezo.app.triproomdao.notificationmodel.NotificationTripHistoryData;

import unnamed.AlternateNames;

public class PerBuddyNotificationHistoryData extends BaseModelClass {

	@AlternateNames("data")
	public NotificationTripHistoryData notificationTripHistoryData;

}
