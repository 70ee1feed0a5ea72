/*
 * Reply model whose data is a list of NotificationTripHistoryData records; the list starts empty
 * rather than null.
 */
package com.bellezo.app.framework.notificationhistory;

import com.bellezo.app.framework.BaseModelClass;
import com.bellezo.app.triproomdao.notificationmodel.NotificationTripHistoryData;

import java.util.ArrayList;

import unnamed.AlternateNames;

public class NotificationTripHistoryResponse extends BaseModelClass {

	@AlternateNames("data")
	public ArrayList<NotificationTripHistoryData> data = new ArrayList<>();
}
